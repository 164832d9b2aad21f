package com.ibm.btools.cef.layout;

/**
 * Layout helper for visual models; LayoutManager creates it on demand and calls no members yet.
 */
public class VisualModelLayoutHelper
{
}
