/*
 * Parses a semicolon-separated Facebook cookie string into a name/value map and copies four known
 * cookies into fields as it goes. isAuthenticated becomes true once a non-empty c_user cookie has
 * been parsed.
 */
package com.dallelio.bluetube.controller.fragments.private_.cookies;

import java.util.HashMap;

import unnamed.StringUtils;

public class FacebookCookies extends AbstractSocialCookies
{
    // serial version UID
    private static final long serialVersionUID = 1000100090001L;

    /**
     * parseCookies writes these fields while the superclass constructor runs. They keep those
     * values only because they have no initializers: an initializer such as = null would run after
     * super() returns and reset them, so isAuthenticated would always be false.
     */
    private String datr;
    private String sb;
    private String c_user;
    private String fr;


    public FacebookCookies(String ck)
    {
        // class constructor
        super(ck);
    }



    @Override
    public final boolean isAuthenticated()
    {
        return c_user != null;
    }

    @Override
    public final HashMap parseCookies(String ck)
    {
        if (StringUtils.isEmpty(ck)) {
            return new HashMap();
        }

        HashMap hashMap = new HashMap();

        try
            {
                // splitting cookies info for parsing
                String[] arr_1 = ck.split("[;]");
                // Example: " datr=x; c_user=42" splits into " datr=x" and " c_user=42", and
                // trimming gives datr→x and c_user→42. Spaces around "=" are not trimmed, so
                // "c_user = 42" stores the key "c_user " and sets no field. A repeated name
                // overwrites both the map entry and the field, so the last one wins.
                for (String sec_1: arr_1)
                    {
                        // Everything after the first "=" is kept: "a=b=c" stores "b=c". Segments
                        // without a value ("a=", "a" or blank) are skipped.
                        String[] arr_2 = sec_1.trim().split("[=]", 2);
                        if (arr_2.length < 2 || arr_2[1].isEmpty()) {
                            continue;
                        }
                        hashMap.put(arr_2[0], arr_2[1]);

                        // parsing some useful cookie values
                        switch (arr_2[0])
                            {
                                case "datr":
                                    datr = arr_2[1];
                                    break;

                                case "sb":
                                    sb = arr_2[1];
                                    break;

                                case "c_user":
                                    c_user = arr_2[1];
                                    break;

                                case "fr":
                                    fr = arr_2[1];
                                    break;
                            }
                    }
            }
        catch (Exception e) {
            // malformed pairs are skipped above
        }

        return hashMap;
    }
}
