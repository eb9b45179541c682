/*
 * Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
 * (MagicIndicator, not served), written from this app's callers: the mark a CommonNavigator draws
 * under its titles. This app returns none (null) and calls no member of it; an indicator that is a
 * View is laid behind the title row.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
