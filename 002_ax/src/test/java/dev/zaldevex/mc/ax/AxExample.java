package dev.zaldevex.mc.ax;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import standin.Server;

/**
 * The ax console: the mod loaded in the stand-in server; each line of standard input runs as a
 * console command (ax reload, ax debug inquiry, ...) and what it sends is printed.
 */
public class AxExample {
    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.log.dev.zaldevex.mc.ax", "debug");
        Server.start(AreaX.MOD_ID).console(new BufferedReader(new InputStreamReader(System.in)), System.out);
    }
}
