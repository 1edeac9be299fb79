// Host stand-in: the base class of the commerce server's compiled templates. It resolves
// expressions on the pipeline dictionary, runs loops, localizes texts, builds URLs and serves the
// tags and includes that the templates open. A new instance runs each template call.
package com.intershop.beehive.core.internal.template;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.tomcat.util.security.Escape;

import com.intershop.beehive.core.capi.log.Logger;
import com.intershop.beehive.core.capi.request.Request;
import com.intershop.beehive.core.capi.request.ServletResponse;
import com.intershop.beehive.core.internal.template.TemplateExecutionConfig.CustomTag;
import com.intershop.beehive.core.internal.template.isml.TagParameter;
import com.intershop.beehive.core.internal.url.URLParameterSet;
import com.intershop.beehive.core.internal.url.URLPipelineAction;

import host.Money;

public abstract class AbstractTemplate extends HttpJspBase
{
    private static final Properties LOCALIZATION = new Properties();

    static
    {
        String file = "localizations/" + TemplateExecutionConfig.CARTRIDGE + "_en.properties";
        try (Reader reader = new InputStreamReader(AbstractTemplate.class.getClassLoader().getResourceAsStream(file),
                        StandardCharsets.UTF_8))
        {
            LOCALIZATION.load(reader);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("The localization file " + file + " can't be read.", e);
        }
    }

    /** The template's name, set when the template is looked up. */
    String templateName;
    private Deque<LoopStackEntry> loopStack;
    private String encodingType;

    protected TemplateExecutionConfig getTemplateExecutionConfig()
    {
        return (TemplateExecutionConfig)Request.getCurrent().getServletRequest()
                        .getAttribute(TemplateExecutionConfig.class.getName());
    }

    /** Starts this template's page: no loop running and no encoding set. */
    protected void createTemplatePageConfig(ServletRequest request)
    {
        loopStack = new ArrayDeque<>();
        encodingType = null;
    }

    protected Map<String, Object> getPipelineDictionary()
    {
        return getTemplateExecutionConfig().getPipelineDictionary();
    }

    /**
     * Fixed at true in this stub, so every template is wrapped in BEGIN and END TEMPLATE comments;
     * the commerce server prints these markers only when its configuration switches them on.
     */
    protected Boolean printTemplateMarker()
    {
        return true;
    }

    protected void printHeader(JspWriter out) throws IOException
    {
        if (printTemplateMarker())
        {
            out.write("<!-- BEGIN TEMPLATE " + templateName + " -->");
        }
    }

    protected void printFooter(JspWriter out) throws IOException
    {
        if (printTemplateMarker())
        {
            out.write("<!-- END TEMPLATE " + templateName + " -->");
        }
    }

    protected void setEncodingType(String encodingType)
    {
        this.encodingType = encodingType;
    }

    protected String encodeString(String text)
    {
        return "text/html".equals(encodingType) ? Escape.htmlElementContent(text) : text;
    }

    protected AbstractTemplate disableErrorMessages()
    {
        return this;
    }

    public boolean isDefined(Object value)
    {
        return value != null;
    }

    /**
     * Resolves an expression such as "A:B(args):C" on the pipeline dictionary; null, logged at
     * debug, when it can't be resolved.
     */
    protected Object getObject(String expression)
    {
        try
        {
            return resolve(expression);
        }
        catch (Exception e)
        {
            Logger.debug(this, "Expression {} could not be resolved.", expression, e);
            return null;
        }
    }

    private Object resolve(String expression) throws Exception
    {
        Map<String, Object> dictionary = getPipelineDictionary();
        Object current = null;
        List<String> steps = split(expression, ':');
        for (int i = 0; i < steps.size(); i++)
        {
            String step = steps.get(i);
            int open = step.indexOf('(');
            String name = open < 0 ? step : step.substring(0, open);
            List<Object> arguments = new ArrayList<>();
            if (open >= 0)
            {
                for (String argument : split(step.substring(open + 1, step.lastIndexOf(')')), ','))
                {
                    arguments.add(argument.startsWith("\"") ? argument.substring(1, argument.length() - 1)
                                    : resolve(argument));
                }
            }
            if (i == 0)
            {
                current = "Dictionary".equals(name) ? dictionary : dictionary.get(name);
            }
            else if (current instanceof Map)
            {
                current = ((Map<?, ?>)current).get(name);
                if (open >= 0)
                {
                    current = ((Map<?, ?>)current).get(arguments.get(0));
                }
            }
            else
            {
                current = call(current, name, arguments.toArray());
            }
        }
        return current;
    }

    private static Object call(Object target, String name, Object[] arguments) throws Exception
    {
        String property = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : target.getClass().getMethods())
        {
            if (method.getParameterCount() == arguments.length && (method.getName().equals("get" + property)
                            || method.getName().equals("is" + property) || method.getName().equals(name)))
            {
                return method.invoke(target, arguments);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }

    /** Splits at the separator where it stands outside quotes and brackets. */
    private static List<String> split(String text, char separator)
    {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '"')
            {
                quoted = !quoted;
            }
            else if (!quoted && (c == '(' || c == ')'))
            {
                depth += c == '(' ? 1 : -1;
            }
            else if (!quoted && depth == 0 && c == separator)
            {
                parts.add(text.substring(start, i).trim());
                start = i + 1;
            }
        }
        parts.add(text.substring(start).trim());
        return parts;
    }

    private static Iterator<?> iterator(Object elements)
    {
        if (elements instanceof Collection)
        {
            return ((Collection<?>)elements).iterator();
        }
        if (elements instanceof Object[])
        {
            return Arrays.asList((Object[])elements).iterator();
        }
        return elements instanceof Iterator ? (Iterator<?>)elements : Collections.emptyIterator();
    }

    protected boolean hasLoopElements(String expression)
    {
        return iterator(getObject(expression)).hasNext();
    }

    protected Deque<LoopStackEntry> getLoopStack()
    {
        return loopStack;
    }

    /**
     * One pass of an ISLOOP: binds the next element to the name and returns true, or ends the loop
     * and returns false when no element is left.
     */
    protected boolean loop(String expression, String name, String counter)
    {
        LoopStackEntry entry = loopStack.peek();
        if (entry == null || !entry.loops(expression, name))
        {
            entry = new LoopStackEntry(expression, name, iterator(getObject(expression)), getPipelineDictionary());
            loopStack.push(entry);
        }
        if (entry.getIterator().hasNext())
        {
            entry.setLoopObject(entry.getIterator().next());
            return true;
        }
        loopStack.pop();
        return false;
    }

    /**
     * The locale argument is ignored in this stub: every key is looked up in the one English
     * properties file read when the class loads, while the commerce server picks the texts for the
     * given locale.
     */
    protected String localizeISText(String key, String defaultText, Locale locale, Object[] parameters)
    {
        String text = LOCALIZATION.getProperty(key);
        if (text == null)
        {
            return defaultText == null || defaultText.isEmpty() ? key : defaultText;
        }
        for (int i = 0; i < parameters.length; i++)
        {
            if (parameters[i] != null)
            {
                text = text.replace("{" + i + "}", parameters[i].toString());
            }
        }
        return text;
    }

    protected String url(boolean flag, URLPipelineAction action)
    {
        return url(flag, action, null);
    }

    /** Builds context path/server group/domain/pipeline?parameters for the current request's site. */
    protected String url(boolean flag, URLPipelineAction action, URLParameterSet parameters)
    {
        Request request = Request.getCurrent();
        String url = request.getServletRequest().getContextPath() + "/" + request.getRequestSite().getServerGroup()
                        + "/" + request.getRequestSite().getDomainName() + "/" + action.getPipeline();
        return parameters == null ? url : url + "?" + parameters;
    }

    protected void processLocalIncludeByServer(ServletResponse response, String template, Object parameters,
                    String line) throws ServletException, IOException
    {
        // Only templates of this cartridge are found here, so an include of another cartridge's
        // template writes nothing; the commerce server resolves includes along its whole cartridge
        // path.
        AbstractTemplate included = getTemplateExecutionConfig().getTemplate(template);
        if (included == null)
        {
            Logger.debug(this, "Include of {} in line {} belongs to another cartridge; nothing written.", template, line);
            return;
        }
        included.service(getTemplateExecutionConfig().getServletRequest(), response);
    }

    /**
     * Opens a tag: the host's own tags are served here, a registered tag runs its template with
     * the parameters in the dictionary and hands its return values to the names the caller gave.
     */
    protected void processOpenTag(HttpServletResponse response, PageContext pageContext, String tag,
                    TagParameter[] parameters, int line) throws ServletException, IOException
    {
        Map<String, Object> dictionary = getPipelineDictionary();
        Map<String, Object> values = new HashMap<>();
        for (TagParameter parameter : parameters)
        {
            values.put(parameter.getName(), parameter.getValue());
        }
        // Of the host's own tags this stub serves only htmlprint, uuid, the subtract method of
        // moneycalculator and the lessThan method of moneycomparator; any other host tag or method
        // falls through to the custom-tag lookup and, with no such tag registered, is only logged,
        // while the commerce server's money tags also take their other methods.
        switch (tag)
        {
            case "htmlprint":
                if (values.get("value") != null)
                {
                    pageContext.getOut().write(values.get("value").toString());
                }
                return;
            case "uuid":
                dictionary.put((String)values.get("name"), UUID.randomUUID().toString());
                return;
            case "moneycalculator":
                if ("subtract".equals(values.get("method")))
                {
                    dictionary.put((String)values.get("result"),
                                    ((Money)values.get("operand1")).subtract((Money)values.get("operand2")));
                    return;
                }
                break;
            case "moneycomparator":
                if ("lessThan".equals(values.get("method")))
                {
                    dictionary.put((String)values.get("comparisonresult"),
                                    ((Money)values.get("operand1")).compareTo((Money)values.get("operand2")) < 0);
                    return;
                }
                break;
            default:
                CustomTag customTag = getTemplateExecutionConfig().getCustomTag(tag);
                AbstractTemplate template = customTag == null ? null
                                : getTemplateExecutionConfig().getTemplate(customTag.template());
                if (template != null)
                {
                    List<String> returnNames = Arrays.asList(customTag.returnNames());
                    values.forEach((name, value) -> {
                        if (!returnNames.contains(name))
                        {
                            dictionary.put(name, value);
                        }
                    });
                    template.service(getTemplateExecutionConfig().getServletRequest(), response);
                    for (String returnName : returnNames)
                    {
                        if (values.containsKey(returnName))
                        {
                            dictionary.put((String)values.get(returnName), dictionary.get(returnName));
                        }
                    }
                    return;
                }
        }
        Logger.debug(this, "Tag {} in line {} is not served here; nothing written.", tag, line);
    }
}
