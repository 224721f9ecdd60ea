/*
 * Holds the built-in JSON text that EnchantmentsConfig passes to its _JsonConfig superclass,
 * together with the enchantments.json path. The text is one object keyed by enchantment id. Each
 * value carries an enable flag and a parameters object, matching the Map<String,
 * EnchantmentsConfigData> TypeToken used to read it. EnchantmentsConfig's getters find an entry by
 * id and then pull named keys out of parameters, so the key names spelled here are the ones that
 * code reads.
 */
package dev.zaldevex.mc.srsl.config.enchantments$config;

/**
 * The getters rely on these entries in set ways. getValue reads a parameter with getAsFloat, so
 * whole numbers like 1200 arrive as 1200.0f and fractions like 0.15 or 0.35 pass through
 * unchanged. getBoolean reads a flag such as tori_no_uta's showEffects. getMaxLevel reads maxLevel
 * and truncates it, so 5 becomes level 5. Only neko_day, neko_night, neko_chop, neko_ninja,
 * neko_mirror, neko_life and b_vampirism carry maxLevel. Entries with an empty parameters object,
 * such as neko_meow or e_zen_stick, expose no keys at all.
 */
public class EnchantmentsConfigDefaultData
{
    /**
     * Every entry here sets enable to true. Renaming an id in this text without renaming the
     * registered enchantment means getConfig no longer matches it. Values keep their JSON sign and
     * type: rain_of_arrows holds a minYRot of -180 beside a maxYRot of 180, and neko_soul pairs an
     * integer consume of 200 with a fractional quota of 0.1. The text block strips the common
     * leading indentation. Because the closing quotes sit on the last brace line, the string ends
     * without a trailing newline.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static final String data = """
            {
              "neko_blade": {
                "enable": true,
                "parameters":{
                  "baseDamage": 0.15
                }
              },
              "neko_god": {
                "enable": true,
                "parameters":{
                  "probability": 2,
                  "level": 300
                }
              },
              "neko_meow": {
                "enable": true,
                "parameters":{}
              },
              "neko_king": {
                "enable": true,
                "parameters":{
                  "quota": 20
                }
              },
              "neko_emperor": {
                "enable": true,
                "parameters":{
                  "quota": 50
                }
              },
              "neko_day": {
                "enable": true,
                "parameters":{
                  "maxLevel": 5
                }
              },
              "neko_night": {
                "enable": true,
                "parameters":{
                  "maxLevel": 5
                }
              },
              "neko_chop": {
                "enable": true,
                "parameters":{
                  "maxLevel": 5
                }
              },
              "neko_love": {
                "enable": true,
                "parameters":{}
              },
              "e_angel": {
                "enable": true,
                "parameters":{}
              },
              "e_cross": {
                "enable": true,
                "parameters":{
                  "multiplier": 100
                }
              },
              "e_death_sickle": {
                "enable": true,
                "parameters":{
                  "damage": 99
                }
              },
              "e_gan_jiang": {
                "enable": true,
                "parameters":{
                  "probability": 5
                }
              },
              "e_judgment": {
                "enable": true,
                "parameters":{
                  "quota": 2
                }
              },
              "e_mahogany": {
                "enable": true,
                "parameters":{
                  "damage": 9
                }
              },
              "e_mo_ye": {
                "enable": true,
                "parameters":{
                  "probability": 5
                }
              },
              "e_zen_stick": {
                "enable": true,
                "parameters":{}
              },
              "neko_ninja": {
                "enable": true,
                "parameters":{
                  "maxLevel": 3
                }
              },
              "neko_soul": {
                "enable": true,
                "parameters":{
                  "consume": 200,
                  "quota": 0.1
                }
              },
              "neko_blessing": {
                "enable": true,
                "parameters":{
                  "add": 1,
                  "dec": 2
                }
              },
              "neko_mirror": {
                "enable": true,
                "parameters":{
                  "maxLevel": 5
                }
              },
              "neko_life": {
                "enable": true,
                "parameters":{
                  "maxLevel": 3
                }
              },
              "e_adaptive": {
                "enable": true,
                "parameters":{
                  "damageLimit": 0.35,
                  "minDamage": 3,
                  "span": 600,
                  "cooldown": 3000
                }
              },
              "e_natural": {
                "enable": true,
                "parameters":{}
              },
              "e_red_lotus": {
                "enable": true,
                "parameters":{}
              },
              "e_stance": {
                "enable": true,
                "parameters":{}
              },
              "e_warlord": {
                "enable": true,
                "parameters":{}
              },
              "z_confusion": {
                "enable": true,
                "parameters":{
                  "radius": 30
                }
              },
              "zi_purify": {
                "enable": true,
                "parameters":{
                  "probability": 5
                }
              },
              "zi_break_defense": {
                "enable": true,
                "parameters":{
                  "probability": 12
                }
              },
              "zi_bright": {
                "enable": true,
                "parameters":{}
              },
              "zi_alone": {
                "enable": true,
                "parameters":{
                  "quota": 5
                }
              },
              "zi_dp": {
                "enable": true,
                "parameters":{
                  "quota": 100
                }
              },
              "zi_fetters": {
                "enable": true,
                "parameters":{
                  "intervals": 1200
                }
              },
              "zi_indestructible": {
                "enable": true,
                "parameters":{}
              },
              "zi_unbreakable": {
                "enable": true,
                "parameters":{}
              },
              "b_vampirism": {
                "enable": true,
                "parameters":{
                  "maxLevel": 5
                }
              },
              "b_coagulation": {
                "enable": true,
                "parameters":{}
              },
              "curse_disease": {
                "enable": true,
                "parameters":{}
              },
              "corrode": {
                "enable": true,
                "parameters":{
                  "probability": 10
                }
              },
              "duality": {
                "enable": true,
                "parameters":{
                  "quota": 10
                }
              },
              "the_world": {
                "enable": true,
                "parameters":{}
              },
              "myriad_phenomena": {
                "enable": true,
                "parameters":{}
              },
              "rain_of_arrows": {
                "enable": true,
                "parameters":{
                  "number": 10,
                  "minXRot": 60,
                  "maxXRot": 90,
                  "minYRot": -180,
                  "maxYRot": 180,
                  "velocity": 1,
                  "inaccuracy": 1
                }
              },
              "tori_no_uta": {
                "enable": true,
                "parameters":{
                  "quota": 7,
                  "showEffects": true
                }
              },
              "chain_harvesting": {
                "enable": true,
                "parameters":{
                  "radius": 8,
                  "depths": 3
                }
              }
            }""";
}
