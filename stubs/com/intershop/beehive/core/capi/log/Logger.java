// Host stand-in: the commerce server's logger, passing to SLF4J under the source's class. The
// message takes {} placeholders; a trailing throwable among the arguments is logged with it.
package com.intershop.beehive.core.capi.log;

import org.slf4j.LoggerFactory;

public final class Logger
{
    private Logger()
    {
    }

    public static void debug(Object source, String message, Object... arguments)
    {
        LoggerFactory.getLogger(source.getClass()).debug(message, arguments);
    }

    public static void error(Object source, String message, Object... arguments)
    {
        LoggerFactory.getLogger(source.getClass()).error(message, arguments);
    }
}
