/*
 * Drives the ENumbers main menu as a user would: each test selects a menu item, flattens the
 * resulting form with text(), checks the shown strings and presses Back. Tests rely on starting
 * from the main menu list, which the @After method restores, so they share one running MIDlet in
 * any order. search() reuses a single search form and returns to it after each lookup, so several
 * lookups can run in a row.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Test;

/** The jobs of the main menu, each through the running ENumbers as a user drives it. */
public class ENumbersTest extends MidletHarness {
	/**
	 * The whole flattened screen shown for a code with no entry: a single item whose label and
	 * text join before the '|' that text() appends.
	 */
	static final String RANGES = "Enter E number betwean:\n100-181\n200-290\n300-385\n400-495\n500-585\n620-640\n900-1520|";

	@After
	public void backToMainMenu() throws InterruptedException {
		while (!"E Numbers".equals(current().getTitle()) || !(current() instanceof List)) press("Back");
	}

	static Displayable choose(String item) throws InterruptedException {
		List menu = (List) current();
		// If the label occurs twice the last match stays selected; if it is absent the selection
		// is unchanged and the assert below fails naming the label.
		for (int i = 0; i < menu.size(); i++)
			if (menu.getString(i).equals(item)) menu.setSelectedIndex(i, true);
		assertEquals(item, menu.getString(menu.getSelectedIndex()));
		// SELECT_COMMAND is what an implicit List fires on select; fire waits up to 5 s for a new
		// screen and returns it.
		return fire(List.SELECT_COMMAND, menu);
	}

	/** Types the code into the search form and presses Search; returns what the entry shows. */
	static String search(String code) throws InterruptedException {
		// Precondition: the search form is current and its first item is the code TextField.
		Form form = (Form) current();
		((TextField) form.get(0)).setString(code);
		Form detail = (Form) press("Search");
		String shown = text(detail);
		// Back must return the very same form, so the next call types into it again.
		assertSame(form, press("Back"));
		return shown;
	}

	@Test
	public void startShowsTheMainMenu() {
		List menu = (List) current();
		assertEquals("E Numbers", menu.getTitle());
		assertEquals(3, menu.size());
		assertEquals("Search", menu.getString(0));
		assertEquals("Help", menu.getString(1));
		assertEquals("About", menu.getString(2));
		assertTrue(labels().containsAll(Arrays.asList(new String[] {"Exit", "Select"})));
	}

	@Test
	public void searchShowsTheEntryOfAnENumber() throws InterruptedException {
		Displayable menu = current();
		Form form = (Form) choose("Search");
		assertEquals("Enter E number:", form.get(0).getLabel());
		// An "[image]" field stands for an ImageItem; 102 has one, while 100 below has none.
		assertTrue(search("102").startsWith("E: 102|[image]|Status: AVOID IT|Group: Colours: E100 - E181|"
				+ "Name: Tartrazine|Comments: FD&C Yellow No.5; known to provoke asthma attacks"));
		assertTrue(search("100").startsWith("E: 100|Status: -|Group: Colours: E100 - E181|Name: Cur cumin|Comments: "));
		String e160 = search("160");
		// 160 lists several sub-entries, (a) through (f), before its one group line.
		assertTrue(e160.startsWith("E:160(a)\n"));
		assertTrue(e160.indexOf("E:160(f)") < e160.indexOf("Group: Colours"));
		// 600 lies in the gap between 585 and 620, so the range message appears.
		assertEquals(RANGES, search("600"));
		assertTrue(search("412").startsWith("E: 412|[image]|Status: AVOID IT|Group: VEGETABLE GUMS, EMULSIFIERS, STABILISERS etc.: E400-E495 |Name: Guar gum|"));
		assertTrue(search("465").indexOf("|Name: Ethyl methyl cellulose|") > 0);
		assertTrue(search("965").indexOf("|Name: Maltitol, Hydrogenated glucose syrup|") > 0);
		assertSame(menu, press("Back"));
	}

	@Test
	public void searchShowsOnlyTheNewEntry() throws InterruptedException {
		choose("Search");
		search("160");
		String e102 = search("102");
		assertTrue(e102.startsWith("E: 102|[image]|Status: AVOID IT|"));
		// Six fields, namely E, image, status, group, name and comments; more would mean items
		// from 160 stayed on the form.
		assertEquals(6, e102.split("\\|").length);
		// 105 is inside 100-181 yet has no entry, so it also gets the range message, as does empty
		// input below.
		assertEquals(RANGES, search("105"));
		search("102");
		assertEquals(RANGES, search(""));
	}

	@Test
	public void searchNamesTheGroupOfEachRange() throws InterruptedException {
		choose("Search");
		String[][] groups = {{"200", "Preservatives: E200 - E290"},
				{"385", "Food Additives: ACIDS, ANTIOXIDANTS, MINERAL SALTS: E300 - E385"},
				{"500", "VEGETABLE GUMS, EMULSIFIERS, STABILISERS etc.: E500 - E585"},
				{"640", "Flavour enhancers: E620 - E640"}, {"1520", "MISCELLANEOUS Food Additives: E900-E1520"}};
		for (int i = 0; i < groups.length; i++)
			assertTrue(groups[i][0], search(groups[i][0]).indexOf("|Group: " + groups[i][1] + "|") > 0);
		// 186 falls in the gap between 181 and 200 and shows no group.
		assertFalse(search("186").contains("Group: "));
	}

	@Test
	public void helpShowsTheHelpText() throws InterruptedException {
		Displayable menu = current();
		Form help = (Form) choose("Help");
		assertEquals("Help", help.getTitle());
		String shown = text(help);
		assertTrue(shown.startsWith("The Bad 'E's\n"));
		assertTrue(shown.contains("The Good 'E's\n"));
		assertTrue(shown.contains("The capital 'E' in front of the number means"));
		assertSame(menu, press("Back"));
	}

	@Test
	public void aboutShowsLogoInstituteAndAuthor() throws InterruptedException {
		Displayable menu = current();
		Form about = (Form) choose("About");
		assertEquals("About", about.getTitle());
		assertEquals("E Numbers 1.0.0 (build 001)", about.getTicker().getString());
		String shown = text(about);
		// The logo image comes first, then the text item with name, version and institute.
		assertTrue(shown.startsWith("[image]|ENumbers 1.0.0\nSample Institute\n"));
		assertTrue(shown.contains("AUTHOR:\n"));
		assertSame(menu, press("Back"));
	}
}
