/*
 * Lists the stages an area passes through; each carries the integer that is saved to NBT and
 * compared in stage checks.
 */
package dev.zaldevex.mc.ax.suppress;

public enum State {
    CLOSED(0),
    DETECT(1),
    LEVEL_1(2),
    LEVEL_2(3),
    LEVEL_3(4),
    DONE(9);

    private final int stage;

    State(int value) {
        stage = value;
    }

    public int getStage(){
        return stage;
    }

    /**
     * Unknown numbers fall back to DETECT.
     */
    public static State fromInt(int s) {
        for (var state : values()) {
            if (state.stage == s) return state;
        }
        return DETECT;
    }
}
