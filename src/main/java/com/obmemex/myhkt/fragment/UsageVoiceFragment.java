/*
 * An empty public class with no members or declared supertype.
 */
package com.obmemex.myhkt.fragment;

public class UsageVoiceFragment
{
}
