/*
 * Game phases, held in Main's currentStatus and checked by the listeners to decide which actions
 * to allow.
 */
package com.telvelia.uhc.enums;

public enum UHCStatus
{
    WAITING,
    LAUNCHING,
    GAME,
    FINISHED
}
