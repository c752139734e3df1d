/*
 * Parses a semicolon-separated Instagram cookie string into a name/value map and copies known
 * cookies into fields as it goes. Names starting with fbm_ or fbsr_ are matched by prefix, not by
 * exact name. isAuthenticated becomes true once a non-empty ds_user_id cookie has been parsed.
 */
package com.dallelio.bluetube.controller.fragments.private_.cookies;

import java.util.HashMap;

import unnamed.StringUtils;

public class InstagramCookies extends AbstractSocialCookies
{
    // serial version UID
    private static final long serialVersionUID = 1000100090002L;

    /**
     * Set by parseCookies during the superclass constructor. The values survive only because these
     * fields have no initializers; an explicit initializer would run after super() and overwrite
     * what was parsed.
     */
    private String mid;
    private String ig_did;
    private String ig_nrcb;
    private String csrftoken;
    private String ds_user_id;
    private String sessionid;
    private String shbid;
    private String shbts;
    private String rur;
    private String fbm;
    private String fbsr;


    public InstagramCookies(String ck)
    {
        // class constructor
        super(ck);
    }



    @Override
    public final boolean isAuthenticated()
    {
        // The ds_user_id field alone decides the answer, not sessionid. It is non-null only when
        // parseCookies saw that name with a non-empty value.
        return ds_user_id != null;
    }

    @Override
    public final HashMap parseCookies(String ck)
    {
        // On empty input no field is set, so isAuthenticated stays false and equals compares an
        // empty map.
        if (StringUtils.isEmpty(ck)) {
            return new HashMap();
        }

        HashMap hashMap = new HashMap();

        try
            {
                // splitting cookies info for parsing
                String[] arr_1 = ck.split("[;]");
                for (String sec_1: arr_1)
                    {
                        // Only the first "=" separates name and value, so a value keeps any
                        // further "=". Segments without a value ("a=", "a" or blank) are skipped.
                        String[] arr_2 = sec_1.trim().split("[=]", 2);
                        if (arr_2.length < 2 || arr_2[1].isEmpty()) {
                            continue;
                        }
                        hashMap.put(arr_2[0], arr_2[1]);

                        // parsing some useful cookie values
                        switch (arr_2[0])
                            {
                                case "mid":
                                    mid = arr_2[1];
                                    break;

                                case "ig_did":
                                    ig_did = arr_2[1];
                                    break;

                                case "ig_nrcb":
                                    ig_nrcb = arr_2[1];
                                    break;

                                case "csrftoken":
                                    csrftoken = arr_2[1];
                                    break;

                                case "ds_user_id":
                                    ds_user_id = arr_2[1];
                                    break;

                                case "sessionid":
                                    sessionid = arr_2[1];
                                    break;

                                case "shbid":
                                    shbid = arr_2[1];
                                    break;

                                case "shbts":
                                    shbts = arr_2[1];
                                    break;

                                case "rur":
                                    rur = arr_2[1];
                                    break;
                            }

                        // These prefix checks run for every pair after the switch. With several
                        // matching cookies the field keeps the last one: "fbm_1=a; fbm_2=b" leaves
                        // fbm as b, while the map keeps both entries.
                        if (arr_2[0].startsWith("fbm_")) {
                            fbm = arr_2[1];
                        }

                        if (arr_2[0].startsWith("fbsr_")) {
                            fbsr = arr_2[1];
                        }
                    }
            }
        catch (Exception e) {
            // malformed pairs are skipped above
        }

        return hashMap;
    }
}
