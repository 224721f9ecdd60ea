// Stand-in for the host (Forge): a kind of capability, known by the name of its type.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    Capability(String name) {
    }
}
