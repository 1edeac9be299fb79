// Host stand-in: the parameters of a storefront URL, URL-encoded in the order they were added.
package com.intershop.beehive.core.internal.url;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;

public class URLParameterSet
{
    private final StringJoiner query = new StringJoiner("&");

    public URLParameterSet addURLParameter(String name, String value)
    {
        query.add(URLEncoder.encode(name, StandardCharsets.UTF_8) + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8));
        return this;
    }

    /** The query string: name=value pairs joined by &amp;. */
    @Override
    public String toString()
    {
        return query.toString();
    }
}
