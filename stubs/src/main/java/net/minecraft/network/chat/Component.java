// Stand-in for Minecraft's Component: literal or translated text with a style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Component {
    /** The loaded language: translation keys to text. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final String key;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    private Component(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public static Component m_237113_(String text) {
        return new Component(text, null);
    }

    public static Component m_237115_(String key) {
        return new Component(null, key);
    }

    /** The text (a key's translation, or the key) and the siblings'. */
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : LANGUAGE.getOrDefault(key, key));
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    public Style m_7383_() {
        return style;
    }

    public Component m_6270_(Style style) {
        this.style = style;
        return this;
    }

    public List<Component> m_7360_() {
        return siblings;
    }

    public Component m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }
}
