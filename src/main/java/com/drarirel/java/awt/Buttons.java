/*
 * Static helpers for a JButton's action listeners. removeActionListeners detaches the listeners
 * and returns them, so addActionListeners can attach the same array again later. newButton builds
 * a captioned button with one listener.
 */
package com.drarirel.java.awt;

import java.awt.event.ActionListener;

import javax.swing.JButton;

public final class Buttons
{
    private Buttons()
    {
    }

    public static ActionListener[] removeActionListeners(JButton button)
    {
        ActionListener[] actionListeners = button.getActionListeners();

        for (int i = 0; i < actionListeners.length; i++)
        {
            button.removeActionListener(actionListeners[i]);
        }

        return actionListeners;
    }

    /**
     * Adds the listeners in array order; a null array throws NullPointerException.
     */
    public static void addActionListeners(JButton button,
            ActionListener[] actionListeners)
    {
        for (int i = 0; i < actionListeners.length; i++)
        {
            button.addActionListener(actionListeners[i]);
        }
    }

    public static JButton newButton(String caption, ActionListener listener)
    {
        JButton answer = new JButton(caption);

        answer.addActionListener(listener);

        return answer;
    }
}
