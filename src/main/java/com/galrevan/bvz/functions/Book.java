package com.galrevan.bvz.functions;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

/**
 * A written book, prepared once; getCopy hands out a new stack of it each call.
 */
public class Book {

	private static final int PAGE_LENGTH = 256;

	private ItemStack book;

	/**
	 * The text is split over pages of at most 256 characters each.
	 */
	public Book(String title, String author, String text, ArrayList<String> lore) {
		book = new ItemStack(Material.WRITTEN_BOOK);
		BookMeta meta = (BookMeta) book.getItemMeta();
		meta.setTitle(title);
		meta.setAuthor(author);
		ArrayList<String> pages = new ArrayList<String>();
		for (int i = 0; i < text.length(); i += PAGE_LENGTH) {
			pages.add(text.substring(i, Math.min(i + PAGE_LENGTH, text.length())));
		}
		meta.setPages(pages);
		meta.setLore(lore);
		book.setItemMeta(meta);
	}

	public ItemStack getCopy() {
		return book.clone();
	}
}
