/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public class BookMeta extends ItemMeta {
	private String title;
	private String author;
	private List<String> pages = new ArrayList<String>();

	public String getTitle() { return title; }
	/**
	 * Always true with no length check, where Bukkit refuses an over-long title with false.
	 */
	public boolean setTitle(String title) { this.title = title; return true; }
	public void setAuthor(String author) { this.author = author; }
	public List<String> getPages() { return new ArrayList<String>(pages); }
	public void setPages(List<String> pages) { this.pages = new ArrayList<String>(pages); }

	@Override
	public boolean isEmpty() {
		return super.isEmpty() && title == null && author == null && pages.isEmpty();
	}

	@Override
	public BookMeta clone() {
		BookMeta copy = (BookMeta) super.clone();
		copy.pages = new ArrayList<String>(pages);
		return copy;
	}

	@Override
	public String toString() {
		return (super.toString() + " book \"" + ChatColor.stripColor(title) + "\" by " + author + ", " + pages.size() + " pages").trim();
	}
}
