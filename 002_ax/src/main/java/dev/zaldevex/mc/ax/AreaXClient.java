/*
 * Client-only entry point and client setup listener for the same mod id. The constructor and the
 * setup handler are both empty, so nothing runs on the client beyond loading the class.
 */
package dev.zaldevex.mc.ax;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@Mod(value = AreaX.MOD_ID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = AreaX.MOD_ID, value = Dist.CLIENT)
public class AreaXClient {
    public AreaXClient(ModContainer container) {

    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
    }

}
