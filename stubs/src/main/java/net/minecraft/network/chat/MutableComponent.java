// Stand-in for Minecraft's MutableComponent: only what the waystonefuel mod calls, with its JSON form.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private Style style = Style.f_131099_;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        return m_6270_(style.m_131148_(TextColor.m_131266_(format.color)));
    }

    public Style getStyle() { return style; }

    public List<Component> getSiblings() { return siblings; }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : Language.format(key, args));
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (key == null) {
            json.addProperty("text", text);
        } else {
            json.addProperty("translate", key);
            JsonArray with = new JsonArray();
            for (Object arg : args) with.add(arg instanceof MutableComponent c ? c.toJson() : new JsonPrimitive(String.valueOf(arg)));
            json.add("with", with);
        }
        // Colour goes out as an integer, where Minecraft writes a colour name such as red or a
        // #RRGGBB string.
        if (style.color() != null) json.addProperty("color", style.color().value());
        JsonArray extra = new JsonArray();
        siblings.forEach(s -> extra.add(((MutableComponent) s).toJson()));
        // Extra is written even when empty, which Minecraft omits, and fromJson here needs it
        // present.
        json.add("extra", extra);
        return json;
    }

    public static MutableComponent fromJson(JsonObject json) {
        MutableComponent component;
        if (json.has("translate")) {
            List<Object> args = new ArrayList<>();
            for (JsonElement arg : json.getAsJsonArray("with")) args.add(arg.isJsonObject() ? fromJson(arg.getAsJsonObject()) : arg.getAsString());
            component = new MutableComponent(null, json.get("translate").getAsString(), args.toArray());
        } else {
            component = new MutableComponent(json.get("text").getAsString(), null);
        }
        if (json.has("color")) component.style = new Style(new TextColor(json.get("color").getAsInt()));
        json.getAsJsonArray("extra").forEach(e -> component.siblings.add(fromJson(e.getAsJsonObject())));
        return component;
    }
}
