// Stand-in for the game client host: loads, starts and stops a plug-in as the client does.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;

import lombok.Getter;
import net.runelite.api.Client;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

@Getter
public class PluginManager {
    private final Client client;
    private final OverlayManager overlayManager = new OverlayManager();
    private final ConfigManager configManager = new ConfigManager();
    private final Injector injector;

    public PluginManager(Client client) {
        this.client = client;
        Static.setClient(client);
        injector = Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(client);
            binder.bind(EventBus.class).toInstance(client.getEventBus());
            binder.bind(OverlayManager.class).toInstance(overlayManager);
            binder.bind(ConfigManager.class).toInstance(configManager);
        });
    }

    public <T extends Plugin> T startPlugin(Class<T> type) throws Exception {
        T plugin = type.getDeclaredConstructor().newInstance();
        Injector pluginInjector = injector.createChildInjector(binder -> {
            binder.bind(type).toInstance(plugin);
            binder.install(plugin);
        });
        pluginInjector.injectMembers(plugin);
        plugin.startUp();
        client.getEventBus().register(plugin);
        return plugin;
    }

    public void stopPlugin(Plugin plugin) throws Exception {
        plugin.shutDown();
        client.getEventBus().unregister(plugin);
    }
}
