// Stand-in for the game client's API: the user's settings, by config method name.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class ConfigManager {

    private final Map<String, Object> values = new HashMap<>();

    public void setConfiguration(String key, Object value) {
        values.put(key, value);
    }

    /** A config that answers each method with the value the user set, or else the method's default. */
    @SuppressWarnings("unchecked")
    public <T> T getConfig(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                values.containsKey(method.getName())
                        ? values.get(method.getName())
                        : InvocationHandler.invokeDefault(proxy, method, args));
    }
}
