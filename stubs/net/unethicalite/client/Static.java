// Stand-in for the game client host: where the scripting API finds the one client.
package net.unethicalite.client;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.Client;

public final class Static {
    @Getter
    @Setter
    private static Client client;

    private Static() {
    }
}
