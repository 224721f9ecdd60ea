/*
 * Gives typed access to enchantments.json in the config directory, read as a map from enchantment
 * id to EnchantmentsConfigData. Lookups run from getConfig (by registry id or by raw string) to
 * getParameters, which returns a JsonObject whose named keys getValue, getBoolean and getMaxLevel
 * read. isEnable reports an entry's enable flag. A single shared INSTANCE is built during class
 * initialisation.
 */
package dev.zaldevex.mc.srsl.config.enchantments$config;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import dev.zaldevex.core.json._JsonConfig;
import dev.zaldevex.mc.srsl.config.ConfigCore;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.RegistryObject;

public class EnchantmentsConfig extends _JsonConfig<Map<String, EnchantmentsConfigData>>
{
    public static final String file = ConfigCore.ConfigDir + "enchantments.json";
    public static final EnchantmentsConfig INSTANCE = new EnchantmentsConfig();
    public static final Map<String, EnchantmentsConfigData> DEFAULT = Default();

    private static Map<String, EnchantmentsConfigData> Default()
    {
        Map<String, EnchantmentsConfigData> map = new HashMap<>();
        map.put("neko_blade", new EnchantmentsConfigData());
        return map;
    }

    public EnchantmentsConfig()
    {
        super(file, EnchantmentsConfigDefaultData.data, new TypeToken<Map<String, EnchantmentsConfigData>>()
        {
        });
    }

    public EnchantmentsConfigData getConfig(RegistryObject<Enchantment> enchantment)
    {
        // The map key is what m_135815_ returns for the enchantment's registry id, so entry names
        // must match that exactly.
        return getData().get(enchantment.getId().m_135815_());
    }

    public EnchantmentsConfigData getConfig(String id)
    {
        return getData().get(id);
    }

    public JsonObject getParameters(RegistryObject<Enchantment> enchantment)
    {
        return getConfig(enchantment).getParameters();
    }

    /**
     * A null enchantment yields 0. Otherwise the JSON number is read as a float, so a stored
     * integer such as 300 comes back as 300.0f.
     */
    public float getValue(RegistryObject<Enchantment> enchantment, String key)
    {
        if (enchantment == null) return 0;
        return getParameters(enchantment).get(key).getAsFloat();
    }

    public boolean getBoolean(RegistryObject<Enchantment> enchantment, String key)
    {
        if (enchantment == null) return false;
        return getParameters(enchantment).get(key).getAsBoolean();
    }

    public int getMaxLevel(RegistryObject<Enchantment> enchantment)
    {
        // The cast truncates the float: a stored 5 gives 5, and 2.9 would give 2.
        return (int) getValue(enchantment, "maxLevel");
    }

    public boolean isEnable(RegistryObject<Enchantment> enchantment)
    {
        if (enchantment == null) return false;
        return getConfig(enchantment).isEnable();
    }

    public boolean isEnable(String id)
    {
        EnchantmentsConfigData data = getConfig(id);
        // An id with no entry in the loaded map counts as disabled.
        if (data == null) return false;
        return data.isEnable();
    }
}
