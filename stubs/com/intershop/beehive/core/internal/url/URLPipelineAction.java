// Host stand-in: a pipeline action, made from a bare pipeline name or from a URL that
// AbstractTemplate.url built (context path/server group/domain/pipeline?parameters).
package com.intershop.beehive.core.internal.url;

public class URLPipelineAction
{
    private final String pipeline;
    private String domain;
    private String serverGroup;

    public URLPipelineAction(String action)
    {
        String[] path = action.split("\\?")[0].split("/");
        pipeline = path[path.length - 1];
        if (path.length >= 3)
        {
            domain = path[path.length - 2];
            serverGroup = path[path.length - 3];
        }
    }

    public String getPipeline()
    {
        return pipeline;
    }

    public String getDomain()
    {
        return domain;
    }

    public String getServerGroup()
    {
        return serverGroup;
    }
}
