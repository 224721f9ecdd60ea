package dev.zaldevex.mc.srsl.cap.cooldown;

/**
 * A player's cooldown in ticks; CapEvent counts it down once per server tick.
 */
public class PlayerCooldown {
    private int cd;

    public int getCD() {
        return cd;
    }

    public void setCD(int cd) {
        this.cd = cd;
    }

    /**
     * One tick less, never below 0.
     */
    public void subCD() {
        if (cd > 0) cd--;
    }

    public void copyFrom(PlayerCooldown source) {
        this.cd = source.cd;
    }
}
