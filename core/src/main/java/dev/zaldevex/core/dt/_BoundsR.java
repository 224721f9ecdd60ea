package dev.zaldevex.core.dt;

/**
 * A rectangle from (minX, minY) to (maxX, maxY) with a radius: the range test is the square of
 * half side radius + offset around the rectangle's centre. A new one holds no point: stretching it
 * to cover a first point gives just that point.
 */
public class _BoundsR {
    private int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
    private int radius;

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void set(int minX, int minY, int maxX, int maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public int minX() {
        return minX;
    }

    public int minY() {
        return minY;
    }

    public int maxX() {
        return maxX;
    }

    public int maxY() {
        return maxY;
    }

    public int centerX() {
        return (minX + maxX) / 2;
    }

    public int centerY() {
        return (minY + maxY) / 2;
    }

    public boolean includeWithRange(int x, int y, int offset) {
        return Math.abs(x - centerX()) <= radius + offset && Math.abs(y - centerY()) <= radius + offset;
    }

    @Override
    public String toString() {
        return "(" + minX + "," + minY + ")-(" + maxX + "," + maxY + ") r=" + radius;
    }
}
