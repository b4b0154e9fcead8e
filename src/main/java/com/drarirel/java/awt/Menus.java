/*
 * Finds the first JMenuItem directly inside a popup menu whose text contains a substring, ignoring
 * case.
 */
package com.drarirel.java.awt;

import com.drarirel.Caster;

import java.awt.Component;
import java.util.Locale;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public final class Menus
{
    private Menus()
    {
    }

    public static JMenuItem findMenuItem(JPopupMenu menu, String substring)
    {
        Component[] components = menu.getComponents();

        for (int i = 0; i < components.length; i++)
        {
            if (components[i] instanceof JMenuItem)
            {
                JMenuItem item = Caster.asJMenuItem(components[i]);

                // Both sides are lowercased with the default locale, so "sAV" matches "Save"; an
                // empty substring matches the first item.
                if (item.getText().toLowerCase(Locale.getDefault())
                        .indexOf(substring.toLowerCase(Locale.getDefault())) != -1)
                {
                    return item;
                }
            }
        }

        // Reached when nothing matches, including an empty menu.
        throw new RuntimeException();
    }
}
