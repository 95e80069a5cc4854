// Stand-in for the game client host: config values by group and key; a config interface reads them through a proxy.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
    private final Map<String, String> values = new HashMap<>();

    public void setConfiguration(String group, String key, Object value) {
        values.put(group + "." + key, String.valueOf(value));
    }

    // A method reads the value set under its name, else gives its default.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String value = values.get(group + "." + method.getName());
            if (value == null) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            if (method.getReturnType().isEnum()) {
                return Enum.valueOf((Class) method.getReturnType(), value);
            }
            // Only enums and booleans are parsed; RuneLite also parses numbers and more.
            return method.getReturnType() == boolean.class ? Boolean.valueOf(value) : value;
        });
    }
}
