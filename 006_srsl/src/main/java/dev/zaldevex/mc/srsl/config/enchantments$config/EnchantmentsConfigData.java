package dev.zaldevex.mc.srsl.config.enchantments$config;

import com.google.gson.JsonObject;

/**
 * One entry of enchantments.json: its switch and its parameters.
 */
public class EnchantmentsConfigData {
    private boolean enable = true;
    private JsonObject parameters = new JsonObject();

    public boolean isEnable() {
        return enable;
    }

    public JsonObject getParameters() {
        return parameters;
    }
}
