package com.dallelio.bluetube.model.parsers.url;

// ONI - object name inside, OID - object id
public enum SocialUrlType {

    //region FB
    FB_UNKNOWN,
    /**
     * Constants are grouped per network by prefix, each group opening with its UNKNOWN value;
     * inserting one shifts every later ordinal.
     */
    FB_STR_FBID,
    FB_PLNK_STR_FBID,
    FB_PTO_FBID,
    FB_PFBID,
    FB_GRP_ONI_OBI,
    FB_PST_OBI,
    FB_VD_OBI,
    FB_ONI_OBI,
    FB_A_ONI_OBI,
    FB_VB_ONI_OBI,
    FB_WCH_V_OID,
    FB_WCH_OID,
    FB_OID,
    FB_RL_OID,
    FB_STR_ONI_OBI,
    FB_GG_OID,
    FB_SHARE_IOD,
    FB_SHARE_R_IOD,
    FB_SHARE_V_IOD,
    //endregion

    //region INSTAGRAM
    INSTA_UNKNOWN,
    INSTA_P,
    INSTA_TV,
    INSTA_RL,
    INSTA_RL_AUD,
    INSTA_STR_UN_SID,
    INSTA_STR_S_ENC_SID,
    //endregion

    //region TWITTER
    TWR_UNKNOWN,
    TWR_STS_TWID,
    //endregion

}
