/*
 * A title and content pair for a message, with no behaviour.
 */
package com.torrivio.jining.databean;

public class MessageConfigBean {

    public String message_title;

    public String message_content;
}
