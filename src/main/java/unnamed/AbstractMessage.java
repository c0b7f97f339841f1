/*
 * Holds a message's common text fields. All of them are public and null until set, and each setter
 * only assigns its field with no checks. The class is abstract, so only subclasses are created.
 */
package unnamed;

public abstract class AbstractMessage implements MessageModel {

	public String messageId;
	public String title;
	public String content;
	public String description;
	public String url;
	public String extra;

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
