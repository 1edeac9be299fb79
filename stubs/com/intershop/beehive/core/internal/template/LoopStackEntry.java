// Host stand-in: one running ISLOOP of a template, on its template's loop stack.
package com.intershop.beehive.core.internal.template;

import java.util.Iterator;
import java.util.Map;

public class LoopStackEntry
{
    private final String path;
    private final String name;
    private final Iterator<?> iterator;
    private final Map<String, Object> pipelineDictionary;

    LoopStackEntry(String path, String name, Iterator<?> iterator, Map<String, Object> pipelineDictionary)
    {
        this.path = path;
        this.name = name;
        this.iterator = iterator;
        this.pipelineDictionary = pipelineDictionary;
    }

    boolean loops(String path, String name)
    {
        return this.path.equals(path) && this.name.equals(name);
    }

    public Iterator<?> getIterator()
    {
        return iterator;
    }

    /** Binds the loop's name in the pipeline dictionary to the given element. */
    public void setLoopObject(Object loopObject)
    {
        pipelineDictionary.put(name, loopObject);
    }
}
