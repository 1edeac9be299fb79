// Host stand-in: the commerce server's per-request template execution config. It holds the
// pipeline dictionary and the custom tags registered so far, shared by every template run for
// the request, and runs this cartridge's templates on that request.
package com.intershop.beehive.core.internal.template;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.jasper.compiler.JspUtil;
import org.springframework.mock.web.MockServletConfig;

import com.intershop.beehive.core.capi.log.Logger;

public class TemplateExecutionConfig
{
    static final String CARTRIDGE = "ac_payment_easycredit_demo_primetech";
    private static final String SYNCHRONIZER_TOKEN = "SynchronizerToken";

    /** A registered custom tag: its template and the names it returns. */
    record CustomTag(String template, String[] returnNames) {}

    private final HttpServletRequest request;
    private final Map<String, Object> pipelineDictionary;
    private final Map<String, CustomTag> customTags = new HashMap<>();

    public TemplateExecutionConfig(HttpServletRequest request, Map<String, Object> pipelineDictionary)
    {
        this.request = request;
        this.pipelineDictionary = pipelineDictionary;
    }

    public HttpServletRequest getServletRequest()
    {
        return request;
    }

    public Map<String, Object> getPipelineDictionary()
    {
        return pipelineDictionary;
    }

    public String getFormattedValue(Object value, String pattern)
    {
        return value == null ? "" : value.toString();
    }

    public String getFormattedValue(Object value, String pattern, Object locale)
    {
        return getFormattedValue(value, pattern);
    }

    public void setCustomTagTemplateName(String tag, String template, boolean flag, String[] parameterNames,
                    String[] returnNames)
    {
        customTags.put(tag, new CustomTag(template, returnNames == null ? new String[0] : returnNames));
    }

    CustomTag getCustomTag(String tag)
    {
        return customTags.get(tag);
    }

    public String prepareWACSRFTag(String url, String domainName, String serverGroup, boolean flag)
    {
        HttpSession session = request.getSession();
        Object token = session.getAttribute(SYNCHRONIZER_TOKEN);
        if (token == null)
        {
            token = UUID.randomUUID().toString();
            session.setAttribute(SYNCHRONIZER_TOKEN, token);
        }
        return "<input type=\"hidden\" name=\"" + SYNCHRONIZER_TOKEN + "\" value=\"" + token + "\"/>";
    }

    /**
     * The named template of this cartridge ("expressshop/ProductInfos",
     * "modules/product/ProductPrice.isml"), ready to serve this request, or null when this cartridge
     * holds no such template.
     */
    public AbstractTemplate getTemplate(String template) throws ServletException
    {
        String name = template.replaceFirst("\\.isml$", "");
        String path = CARTRIDGE + "/default/" + name;
        int slash = path.lastIndexOf('/');
        String className = "ish.cartridges." + JspUtil.makeJavaPackage(path.substring(0, slash)) + "."
                        + JspUtil.makeJavaIdentifier(path.substring(slash + 1) + ".jsp");
        AbstractTemplate servlet;
        try
        {
            servlet = (AbstractTemplate)Class.forName(className).getDeclaredConstructor().newInstance();
        }
        catch (ClassNotFoundException e)
        {
            return null;
        }
        catch (ReflectiveOperationException e)
        {
            throw new ServletException(e);
        }
        servlet.templateName = name;
        servlet.init(new MockServletConfig(request.getServletContext(), name));
        return servlet;
    }
}
