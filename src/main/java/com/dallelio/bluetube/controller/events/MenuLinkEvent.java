/*
 * Holder pairing a menu link item with the class of the caller reporting it.
 */
package com.dallelio.bluetube.controller.events;

import unnamed.MenuLinkItemVo;

public class MenuLinkEvent {

    public Class<?> callerClass;
    public MenuLinkItemVo menuLinkItemVo;

    public MenuLinkEvent(Class<?> callerClass, MenuLinkItemVo menuLinkItemVo) {
        this.callerClass = callerClass;
        this.menuLinkItemVo = menuLinkItemVo;
    }
}
