// Host stand-in: the commerce server's current request and the site it was made for.
package com.intershop.beehive.core.capi.request;

import javax.servlet.http.HttpServletRequest;

public class Request
{
    private static final ThreadLocal<Request> CURRENT = new ThreadLocal<>();

    /** The site of a request: its domain and the server group that serves it. */
    public static final class Site
    {
        private final String domainName;
        private final String serverGroup;

        public Site(String domainName, String serverGroup)
        {
            this.domainName = domainName;
            this.serverGroup = serverGroup;
        }

        public String getDomainName()
        {
            return domainName;
        }

        public String getServerGroup()
        {
            return serverGroup;
        }
    }

    private final HttpServletRequest servletRequest;
    private final Site requestSite;

    public Request(HttpServletRequest servletRequest, Site requestSite)
    {
        this.servletRequest = servletRequest;
        this.requestSite = requestSite;
    }

    /** The request being rendered on this thread. */
    public static Request getCurrent()
    {
        return CURRENT.get();
    }

    public static void setCurrent(Request request)
    {
        CURRENT.set(request);
    }

    public HttpServletRequest getServletRequest()
    {
        return servletRequest;
    }

    public Site getRequestSite()
    {
        return requestSite;
    }
}
