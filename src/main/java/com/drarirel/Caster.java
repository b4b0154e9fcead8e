package com.drarirel;

import com.drarirel.layout.percent.Constraint;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Static helpers for type checks and casts, so that calling code can
 * use named methods instead of the instanceof and cast operators.
 */
public class Caster
{
	public static boolean isElement(final Node node)
	{
		// Returns false for null, as instanceof does, so these checks can guard the matching as*
		// casts.
		return node instanceof Element;
	}

	public static boolean isText(final Node child)
	{
		return child instanceof Text;
	}

	public static boolean isKeyEvent(final AWTEvent event)
	{
		return event instanceof KeyEvent;
	}

	/**
	 * Throws ClassCastException when the component is not a JMenuItem; a null component comes back
	 * as null.
	 */
	public static JMenuItem asJMenuItem(final Component component)
	{
		return (JMenuItem)component;
	}

	public static KeyEvent asKeyEvent(final AWTEvent event)
	{
		return (KeyEvent)event;
	}

	public static Constraint asConstraint(final Object constraint)
	{
		return (Constraint)constraint;
	}

	public static Element asElement(final Node node)
	{
		return (Element)node;
	}

	public static Text asText(final Node child)
	{
		return (Text)child;
	}
}
