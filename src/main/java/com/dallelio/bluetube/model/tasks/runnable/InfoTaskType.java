/*
 * Enumerates info-task kinds and tags each one with the social platform it belongs to, fixed once
 * in the constructor. Fourteen constants map to Instagram, six to Facebook and six to Twitter. The
 * mapping is kept in a private final field.
 */
package com.dallelio.bluetube.model.tasks.runnable;

import com.dallelio.bluetube.controller.enums.SocialType;

public enum InfoTaskType {

    INSTA_A(SocialType.INSTAGRAM),
    INSTA_B(SocialType.INSTAGRAM),
    INSTA_C(SocialType.INSTAGRAM),
    INSTA_D(SocialType.INSTAGRAM),
    INSTA_E(SocialType.INSTAGRAM),
    INSTA_F(SocialType.INSTAGRAM),
    INSTA_G(SocialType.INSTAGRAM),
    INSTA_H(SocialType.INSTAGRAM),
    INSTA_I(SocialType.INSTAGRAM),
    INSTA_J(SocialType.INSTAGRAM),
    INSTA_A_SM(SocialType.INSTAGRAM),
    INSTA_A_SF(SocialType.INSTAGRAM),
    INSTA_SB(SocialType.INSTAGRAM),
    INSTA_CB(SocialType.INSTAGRAM),

    FB_A(SocialType.FACEBOOK),
    FB_B(SocialType.FACEBOOK),
    FB_C(SocialType.FACEBOOK),
    FB_D(SocialType.FACEBOOK),
    FB_E(SocialType.FACEBOOK),
    FB_F(SocialType.FACEBOOK),

    TWR_A(SocialType.TWITTER),
    TWR_B(SocialType.TWITTER),
    TWR_C(SocialType.TWITTER),
    TWR_D(SocialType.TWITTER),
    TWR_E(SocialType.TWITTER),
    TWR_F(SocialType.TWITTER),


    /**
     * The lone semicolon ends the constant list so the field and constructor can follow, and Java
     * allows the trailing comma before it.
     */
    ;

    private final SocialType mSocialType;

    InfoTaskType(SocialType socialType) {
        mSocialType = socialType;
    }
}
