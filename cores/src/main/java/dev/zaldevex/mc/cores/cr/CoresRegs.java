package dev.zaldevex.mc.cores.cr;

import java.util.LinkedHashMap;
import java.util.Map;

public class CoresRegs {
    /**
     * Name to entity render, in the order they were put in.
     */
    public static final Map<String, AEntityRender> ENTITY_RENDER_REG = new LinkedHashMap<>();
}
