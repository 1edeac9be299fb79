// Host stand-in: the commerce server's page cache manager; it keeps the objects a page registers.
package com.intershop.beehive.core.capi.pagecache;

import java.util.ArrayList;
import java.util.List;

public class PageCacheMgr
{
    private final List<Object> registeredObjects = new ArrayList<>();

    public void registerObject(Object object)
    {
        registeredObjects.add(object);
    }

    public List<Object> getRegisteredObjects()
    {
        return registeredObjects;
    }
}
