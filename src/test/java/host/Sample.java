/*
 * Follows a chain of keys through nested maps; no keys returns the given map, and a missing middle
 * key throws.
 */
package host;

import java.util.Map;

/** Reaches into the start's sample dictionary. */
final class Sample
{
    private Sample()
    {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> at(Map<String, Object> map, String... names)
    {
        for (String name : names)
        {
            map = (Map<String, Object>)map.get(name);
        }
        return map;
    }
}
