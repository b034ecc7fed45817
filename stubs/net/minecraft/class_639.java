// Stand-in for Minecraft's ServerAddress: host and port parsed from an address.
package net.minecraft;

public record class_639(String method_2952, int method_2954) {
    public static class_639 method_2950(String address) {
        int colon = address.lastIndexOf(':');
        if (colon > 0) {
            try {
                return new class_639(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
            } catch (NumberFormatException ignored) {
                // Not a port: the whole text is the host.
            }
        }
        // A port that does not parse also ends here, with the whole text kept as host, where
        // Minecraft would return an invalid address.
        return new class_639(address, 25565);
    }

    @Override
    public String toString() {
        return method_2954 == 25565 ? method_2952 : method_2952 + ":" + method_2954;
    }
}
