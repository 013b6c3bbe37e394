// Stand-in for Forge's ForgeConfigSpec: sections, defaults, and values read from a TOML config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /** Takes each value from config, or its default when config or the key is missing. */
    public void load(Config config) { values.forEach(v -> v.load(config)); }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * The text is dropped, whereas Forge attaches it to the next defined value in the written
         * config.
         */
        public Builder comment(String comment) { return this; }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            ConfigValue<T> value = new ConfigValue<>(valuePath, defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private T value;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = value = defaultValue;
        }

        public T get() { return value; }

        public void set(T value) { this.value = value; }

        void load(Config config) {
            // Any non-null value read is kept as it is, whereas Forge checks it against the
            // default's type and corrects it.
            T read = config == null ? null : config.get(path);
            value = read == null ? defaultValue : read;
        }
    }
}
