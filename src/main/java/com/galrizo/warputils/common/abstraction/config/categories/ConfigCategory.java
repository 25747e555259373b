/*
 * Config component with a name that collects other components through add, which returns a
 * category.
 */
package com.galrizo.warputils.common.abstraction.config.categories;

import com.galrizo.warputils.common.abstraction.config.ConfigComponent;

public interface ConfigCategory extends ConfigComponent {
    @Override
    public String getName();

    public ConfigCategory add(ConfigComponent component);
}
