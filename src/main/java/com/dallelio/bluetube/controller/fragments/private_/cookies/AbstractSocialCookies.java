/*
 * Holds a raw cookie string, the map a subclass parses from it and its creation time. The
 * constructor calls the subclass's parseCookies, so each subclass fills its own cookie fields
 * while super() runs. equals and hashCode look only at the parsed map.
 */
package com.dallelio.bluetube.controller.fragments.private_.cookies;

import java.util.Objects;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSocialCookies implements Serializable
{
    private final String mCookiesStr;
    private final long dateCreated;
    /**
     * The only state that equals and hashCode compare. The raw string and the creation time never
     * affect equality, and an instance of one subclass equals one of another whenever their parsed
     * maps match.
     */
    private final Map<String, String> mCookies;


    public AbstractSocialCookies(String ckStr)
    {
        mCookiesStr = ckStr;
        dateCreated = System.currentTimeMillis();
        // called from the constructor, before subclass constructors run
        mCookies = parseCookies(ckStr);
    }


    public abstract boolean isAuthenticated();

    public abstract HashMap parseCookies(String str);


    public final String getCookiesStr()
    {
        return mCookiesStr;
    }

    public final boolean equals(Object o)
    {
        if(this == o) {
            return true;
        }
        if(!(o instanceof AbstractSocialCookies)) {
            return false;
        }
        AbstractSocialCookies cK = (AbstractSocialCookies) o;
        return mCookies.equals(cK.mCookies);
    }

    public final int hashCode()
    {
        return Objects.hash(mCookies);
    }

    public final String toString()
    {
        return "ck = " + mCookies + ", dt = " + dateCreated;
    }
}
