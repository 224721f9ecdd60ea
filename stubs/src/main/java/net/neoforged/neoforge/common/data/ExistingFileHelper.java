// Stand-in for the host (NeoForge): the helper a data run hands its providers (no resource checks here).
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
