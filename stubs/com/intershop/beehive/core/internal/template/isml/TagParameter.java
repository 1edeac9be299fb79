// Host stand-in: a name and value handed to a tag by a template.
package com.intershop.beehive.core.internal.template.isml;

public class TagParameter
{
    private final String name;
    private final Object value;

    public TagParameter(String name, Object value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public Object getValue()
    {
        return value;
    }
}
