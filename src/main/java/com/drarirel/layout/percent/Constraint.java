package com.drarirel.layout.percent;

/**
 * A constraint of the percent layout, as Caster.asConstraint casts to it.
 */
public class Constraint
{
}
