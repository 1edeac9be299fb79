// Host stand-in: the commerce server's registry of managers, looked up by their type.
package com.intershop.beehive.core.capi.naming;

import java.util.HashMap;
import java.util.Map;

public final class NamingMgr
{
    private static final Map<Class<?>, Object> MANAGERS = new HashMap<>();

    private NamingMgr()
    {
    }

    public static void registerManager(Class<?> type, Object manager)
    {
        MANAGERS.put(type, manager);
    }

    public static Object getManager(Class<?> type)
    {
        return MANAGERS.get(type);
    }
}
