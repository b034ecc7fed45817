// Stand-in for Minecraft's ClientWorld.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_5271 properties = new class_5271();
    private long serverTime;
    public String scoreboardTitle;
    public String bossBarName;

    public class_638(class_5321 registryKey) {
        super(registryKey);
    }

    public class_5269 method_28104() {
        return properties;
    }

    @Override
    public long method_8532() {
        return properties.getTimeOfDay();
    }

    // The server's clock: the `time` line sets it, and every 20 ticks it is sent to the client as
    // the game's time update packet does.
    public void setServerTime(long time) {
        serverTime = time;
        properties.method_165(time);
    }

    public void tick() {
        serverTime++;
        properties.method_165(serverTime % 20 == 0 ? serverTime : properties.getTimeOfDay() + 1);
        getEntities().stream().filter(e -> e instanceof class_1541).forEach(e -> ((class_1541) e).tick());
        getEntities().removeIf(e -> e instanceof class_1541 tnt && tnt.method_6969() <= 0);
    }

    public static class class_5271 implements class_5269 {
        private long timeOfDay;

        public long getTimeOfDay() {
            return timeOfDay;
        }

        public void method_165(long timeOfDay) {
            this.timeOfDay = timeOfDay;
        }
    }
}
