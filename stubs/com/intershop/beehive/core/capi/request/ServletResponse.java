// Host stand-in: the commerce server's response type, which the templates cast the response to.
package com.intershop.beehive.core.capi.request;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public interface ServletResponse extends HttpServletResponse
{
    String getHeaderValue(String name);

    /** The container's response, as the host hands it to the templates. */
    final class Wrapper extends HttpServletResponseWrapper implements ServletResponse
    {
        public Wrapper(HttpServletResponse response)
        {
            super(response);
        }

        @Override
        public String getHeaderValue(String name)
        {
            return getHeader(name);
        }
    }
}
