/*
 * Runs a MIDP phone application that looks up food additive E numbers in tables built in the
 * constructor and, on separate screens, fetches camera images and text for chosen road locations
 * over HTTP. commandAction routes each command by the screen it came from: the search screen calls
 * showDetail, which finds the entered code in parallel arrays and fills detailForm, while the
 * fetch commands start run on a new thread. run reads the shared fields mode, sectionIndex,
 * imageMode and dataMode and picks a cameraId. It then calls fetchCameraInfo first so that
 * randomId exists, loadImage for the image URLs under that id, and fetchText for the text.
 * imageMode and dataMode persist as a two-byte record that startApp loads after openStore and that
 * the settings Save command writes.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Acts as the CommandListener of every screen it builds and as the Runnable that the fetch
 * commands hand to new threads. The event thread and the worker threads therefore read and write
 * the same fields below, such as mode, cameraId and resultForm.
 */
public class ENumbers extends MIDlet  implements CommandListener,Runnable{
    /**
     * Obtained once in the constructor; every show method, run and the alerts switch screens
     * through this one object.
     */
    private Display display;
    /**
     * Appended to splashForm and to loadingForm when they are built, and appended to loadingForm
     * again at the start of each run after that form is cleared.
     */
    private static String loadingText="Dohvaćam podatke... \n Molim pričekajte trenutak...  \n";
    private Form splashForm;
   private Form infoForm;   
    private Form resultForm;
   /**
    * Replaced by a new Command object whenever one of the location forms is first built.
    * commandAction compares the incoming command with the current value of this field by identity.
    */
   private Command fetchCommand;
   private Command helpCommand;
   /**
    * Assigned twice in the constructor. The second value, labelled Back, is the one added to every
    * form and the one commandAction compares against.
    */
   private Command backCommand;
   /**
    * Added to settingsForm; there it copies the two choice groups into imageMode and dataMode and
    * persists them through saveSettings.
    */
   private Command saveCommand;
   private ChoiceGroup locationGroup;
   /**
    * run reads each of these location groups through getSelectedIndex when sectionIndex selects
    * it: ferry for 1, toll for 2, border for 3, route for 4 and junction for 5.
    */
   private ChoiceGroup ferryGroup;
   private ChoiceGroup tollGroup;
   private ChoiceGroup borderGroup;
   private ChoiceGroup routeGroup;
   private ChoiceGroup junctionGroup;
    
   /**
    * Each of fetchText, fetchCameraInfo and run overwrites this with a fresh URL before opening a
    * connection, so it only holds the most recent request.
    */
   String requestUrl=null;
    /**
     * Set in run when imageMode is 3, to the map image in the same per-request server folder as
     * the camera image.
     */
    String mapUrl=null;
    /**
     * Identifier that run picks from the selected location after resetting the field to null. It
     * becomes the cam parameter of both server requests and the file name of the camera image.
     */
    public String cameraId;
    /**
     * 0 on the search and location screens, 1 after showHelp. In run, 1 skips the image branch. In
     * fetchText, 1 sends the multi-selection request instead of the camera one. From the result
     * form, 1 makes Back return to help.
     */
    public int mode;
    private Ticker appTicker=new Ticker("E Numbers 1.0.0");
    private Ticker buildTicker=new Ticker("E Numbers 1.0.0 (build 001)");
    private Thread spareThread;
    /**
     * Screen size read once from a throwaway canvas in the constructor and sent as the width and
     * height parameters of fetchCameraInfo's request.
     */
    private int canvasWidth;
    private int canvasHeight;
    /**
     * Shared by the settings confirmation, the main menu's default branch and every record-store
     * error. Each use sets new text before showing it, so earlier text never leaks into a later
     * message.
     */
    private Alert alert;
    private final String storeName ="HrPromet";
    /**
     * Open between startApp and pauseApp or destroyApp. It is null when opening failed or after a
     * successful close, and saveSettings and loadSettings do nothing while it is null.
     */
    private RecordStore recordStore;

    private List mainMenu;
    /**
     * Order matters: commandAction maps selected index 0 to the search screen, 1 to help and 2 to
     * about.
     */
    private String[] menuItems=new String[]{"Search","Help","About"};
    /**
     * Numeric field of at most four characters, enough for the largest table code, 1520.
     * showDetail parses its text on each search.
     */
    private TextField numberField;
    /**
     * Last value parsed by showDetail. When parsing fails it keeps its earlier value, but
     * numberIndex is then -1, so the range hint is shown instead.
     */
    private int enteredNumber;
    /**
     * -1 when the entered code is not in eNumberCodes. Otherwise it is the row of the code's last
     * occurrence, used to index statuses, names and comments together.
     */
    private int numberIndex;
    /**
     * statuses, eNumberCodes, names and comments are parallel arrays of 297 entries filled in the
     * constructor; one index describes one table row. Adding a row means inserting into all four
     * arrays at the same position and renumbering everything after it.
     */
    private int [] statuses;
    private int [] eNumberCodes;
    private String[] names;
    private String[] comments;
    /**
     * Seven labels, one per code range tested in showDetail; entry i is appended when the number
     * lies in the i-th range.
     */
    private String[] groupLabels;
    private Command exitCommand;
    private Command selectCommand;
    private Command searchCommand;
    private Form searchForm;
    /**
     * The same five texts, in the same order, as the legend lines that showLegend writes beside
     * the category icons.
     */
    private String[] regionNames={"Trajektna pristaništa","Naplatne kučice","Granični prijelazi","Prometni pravci","Prometna čvorišta"};
    private Image[] placeholderImages=null;
    /**
     * Filled by showSearch from the tp, np, gp, tu and mo image resources in that order. It stays
     * unset when any of the five fails to load.
     */
    private Image[] menuIcons=null;
    public Image image=null;
    /**
     * Chooses which location group run reads and which form the result form's Back returns to.
     * Values 1 to 5 map to ferry, toll, border, route and junction; any other value makes run
     * choose no camera.
     */
    public int sectionIndex;
    private Form legendForm;
   private Form ferryForm;
   private Form tollForm;
   private Form borderForm;
   private Form routeForm;
   private Form junctionForm;
   /**
    * Shown by run during a fetch. It first carries the loading text and, once the sponsor image
    * arrives, the sponsor heading, image and text.
    */
   private Form loadingForm;

   /**
    * Appended to helpForm together with eNumberInfo the first time showHelp builds the form.
    */
   private static String helpText=
            "The Bad 'E's\n"+
            "Some children seem to react badly to specific dye colours and preservatives. The Hyperactive Children's Support Group (HCSG) recommends that the following E numbers be avoided:\n"+
            "E102, E104, 107, E110, E120, E122, E123, E124, E127, 128, E132, E133, E150, E151, 154, 155, E160B, E210, E211, E220, E250, E251, E320, E321\n"+
            "Babies and young children should not be given:\n"+
            "E213, E214, E215, E216, E217, E218, E219, E310, E311, E312, E420, E421, E621, E622, E623, E627, E631, E635\n"+
            "Asthmatic people or those with an aspirin-sensitivity may wish to avoid the following:\n"+
            "E211, E212, E213, E214, E215, E216, E217, E218, E219, E310, E311, E312, E321, E421, E621, E622, E623, E627, E631, E635\n"+
            "Asthma sufferers should avoid the following E numbers:\n"+
            "E102, 107, E110, E122, E123, E124, E128, E129, E151, 154, 155, E180, E220, E221, E222, E223, E224, E225, E226, E227\n"+
            "The following may be carcinogenic (a substance likely to cause cancer):\n"+
            "E110, E123, E127, E153, E249, E250, E251, E252, E320, E321, E905, E907, E954\n"+
            "The following have been associated with kidney problems:\n"+
            "E170, E252, E339, E340, E341, E385, E421, 430, E450, E451, E452\n"+
            "Vegetarians should avoid:\n"+
            "E120, E441, E542, E910, E920, E921, E966.\n"+
            "and be careful about:\n"+
            "E153, E160a, E161g, E252, E270, E322, E325, E326, E327, E422, 430, 431, 432, 433, 434, 435, 436, E442, E470a, E470b, E471, E472a, E472b, E472c, E472d, E472e, E472f, E473, E474, E475, 476, E477, 478, E479b, E481, E482, E483, E491, E492, E493, E494, E495, E570, E572, E585, E631, E635, E640\n"+
            "These may have been genetically modified in some way:\n"+
            "E101, E101a, E150a, E150b, E150c, E150d, E153, E160d, E161c, E306, E307, E308, E309, E322, E415, E471, E472a, E473, E475, E476, E477, E491, E570, E572, E620, E621, E622, E623, E624, E625.\n\n"+
            "The Good 'E's\n"+
            "Not all E numbers are bad - the following represent certain vitamins and minerals which are actually good for your kids:\n"+
            "E101 (Vitamin B2), E160 (Carotene, Vitamin A), E252 (Potassium nitrate - Saltpetre) for preventing botulism, E300-304 (Vitamin C), E306-309 (Tocopherols, like Vitamin E), E322 (Lecithin), E375 (Niacin), E440 (Pectin)\n\n"+
            ""
            ;
    /**
     * Second text block of the help form, appended after helpText.
     */
    private static String eNumberInfo=
            "The capital 'E' in front of the number means that additive has been passed for food use throughout the European Community. As a general rule, E numbers from E100 -199 are colourings, E200 - 299 are preservatives, E300 - 399 are acids, antioxidants and mineral salts, E400 - 599 are vegetable gums, emulsifiers, stabilisers and anti-caking agents, E600 and above are flavour enhancers, E900 - 1500 are miscellaneous. An E number does not always mean 'artificial' - for example, of the 46 permitted food colours, 21 are 'natural' - that is they occur in nature and are extracted from vegetable and animal sources. Of course, the other 25 are 'not natural'. Many additives just replace a more expensive ingredient with a cheaper one.\n"+
            "Not all E Numbers are bad for you! But enough of them have been banned around the world for us to take note of what we take into our bodies as 'food'."
            ;
    private Form detailForm;
    /**
     * Appended to aboutForm below the logo image, followed by authorText.
     */
    private static String footerText=
            "ENumbers 1.0.0\n"+
            "Sample Institute\n"+
            "Example Street 1, 00000 Sampletown\n"+
            "phone:+000 0 0000000\n"+
            "fax:+000 0 0000001\n"+
            "e-mail:  author@mail.example\n"+
            "URL: http://www.institute.example\n\n"
            ;
    private static String authorText=
             "AUTHOR:\n"+
             "prof.dr.sc John Doe\n"+
             "Jane Roe\n"+
             "e-mail:\n"+
             "author@mail.example\n"+
             "developer@mail.example\n\n"+
             "Special thanks goes to Alex Smith for testing application on P900 mobile device."
     ;
    
    private Form aboutForm;
    /**
     * Its four item indexes are stored directly as imageMode. As run's tests show, 0 means images
     * only, 1 text only, 2 images and text, and 3 adds the map image.
     */
    private ChoiceGroup dataTypeGroup;
    /**
     * Its item index becomes dataMode. With 0, run makes extra clearing passes over resultForm
     * before each fetch.
     */
    private ChoiceGroup displayGroup;
    private Form settingsForm;
   /**
    * Read by fetchText in mode 1; each selected item contributes one bit to the br request
    * parameter.
    */
   private ChoiceGroup multiGroup;
   private Form helpForm;
   /**
    * Kept as a byte so that saveSettings can store it unchanged in one record byte. startApp sets
    * 2 before the stored value is loaded.
    */
   public byte imageMode;
   /**
    * Stored as the second byte of the settings record; startApp sets 0 before loading.
    */
   public byte dataMode;
   /**
    * Sent as the User-Agent header on the text requests of fetchText and fetchCameraInfo.
    */
   public String userAgent;
   public String pendingText;
   public String sessionNote;
   public String fallbackText;
   public Random random;
   public int randomValue;
   /**
    * Server folder name for one fetch, set in fetchCameraInfo. run builds every image URL from it,
    * so fetchCameraInfo must run before any loadImage of the same fetch.
    */
   public String randomId;
   /**
    * In run, the index read from the active location group; in mode 1 it is set to 500 instead.
    */
   public int selectedIndex;
   /**
    * Body of fetchCameraInfo's response, shown under the sponsor image on loadingForm. A failed
    * request leaves the previous value in place.
    */
   public String sponsorText;
   public String notes;
   /**
    * Thread started by startLoader to show resultForm and append fetchText's response.
    */
   public Thread loaderThread;

    
    /**
     * Builds the commands, the result and splash forms, the number field and the four 297-entry
     * lookup tables. The other screens are created lazily by their show methods on first use.
     */
    public ENumbers() {
       
        placeholderImages=null;
        menuIcons=null;
        image=null;
        display = Display. getDisplay(this);
        // Created only to read the drawable size for the server's image request; the canvas is not
        // shown.
        Canvas cnv=new BlankCanvas();
        canvasWidth=cnv.getWidth();
        canvasHeight= cnv.getHeight();
        // Replaced a few lines below by the Back command before any form is built, so no form
        // receives this first instance.
        backCommand=new Command("Nazad", Command.BACK, 1);
        saveCommand=new Command("Spremi", Command.OK, 1);
        alert=new Alert("Postavke");

        // Used only inside the User-Agent string built below.
        String version= "Hrpromet 2.0.0. (build 009)";
        // strings obtained from the application descriptor
        // (JAD or MANIFEST) file
        String configuration =getAppProperty("microedition.configuration");
        String profiles =getAppProperty("microedition.profiles");
        String platform =getAppProperty("microedition.platform");
        String locale =getAppProperty("microedition.locale");
        // Concatenates the four descriptor values and the version into one header value. A missing
        // attribute makes getAppProperty return null, which concatenation writes as the text null.
        userAgent = "Platform/"+platform+" "+
              "Profile/"+profiles+" "+
              "Configuration/"+configuration+" "+
              "Content-Language/"+locale+" "+
              "Version/"+version
              ;

        // Created here rather than in a show method, so run and fetchText can append to it from a
        // worker thread at any time. Back is its only command, and commandAction treats any
        // command from it as Back.
        resultForm=new Form("");
        resultForm.setTicker(appTicker);
        backCommand=new Command("Back", Command.BACK, 1);
        resultForm.addCommand(backCommand);
        resultForm.setCommandListener(this);
        splashForm=new Form("");
        splashForm.append(loadingText);
        // exitCommand and selectCommand go on mainMenu; searchCommand goes on searchForm.
        exitCommand=new Command("Exit", Command.EXIT, 2);
        selectCommand=new Command("Select", Command.OK, 1);
        searchCommand=new Command("Search", Command.OK, 1);
        // TextField.NUMERIC limits input to digits and an optional minus sign, so Integer.parseInt
        // fails only on an empty field or a lone minus sign.
        numberField=new TextField("Enter E number:", "", 4, TextField.NUMERIC);
        // 0 = no warning, 1 = avoid it, 2 = shown with its sub-variants
        statuses=new int[297];
        // Index order matches eNumberCodes. For example, statuses[2] belongs to code 102 and is 1,
        // which showDetail turns into the avoid image and the AVOID IT status.
        statuses[0]=0;
statuses[1]=0;
statuses[2]=1;
statuses[3]=1;
statuses[4]=1;
statuses[5]=1;
statuses[6]=1;
statuses[7]=1;
statuses[8]=1;
statuses[9]=1;
statuses[10]=1;
statuses[11]=1;
statuses[12]=1;
statuses[13]=1;
statuses[14]=1;
statuses[15]=1;
statuses[16]=0;
statuses[17]=0;
statuses[18]=1;
// Value 2 marks each row whose code has a hand-written breakdown in showDetail: 150, 160, 161,
// 440, 479, 553 and 1400.
statuses[19]=2;
statuses[20]=2;
statuses[21]=2;
statuses[22]=2;
statuses[23]=1;
statuses[24]=1;
statuses[25]=1;
statuses[26]=1;
statuses[27]=2;
statuses[28]=2;
statuses[29]=2;
statuses[30]=2;
statuses[31]=2;
statuses[32]=2;
statuses[33]=2;
statuses[34]=2;
statuses[35]=0;
statuses[36]=0;
statuses[37]=0;
statuses[38]=0;
statuses[39]=0;
statuses[40]=1;
statuses[41]=1;
statuses[42]=1;
statuses[43]=1;
statuses[44]=0;
statuses[45]=1;
statuses[46]=1;
statuses[47]=1;
statuses[48]=1;
statuses[49]=1;
statuses[50]=1;
statuses[51]=1;
statuses[52]=1;
statuses[53]=1;
statuses[54]=1;
statuses[55]=1;
statuses[56]=1;
statuses[57]=1;
statuses[58]=1;
statuses[59]=1;
statuses[60]=1;
statuses[61]=1;
statuses[62]=1;
statuses[63]=1;
statuses[64]=1;
statuses[65]=1;
statuses[66]=1;
statuses[67]=1;
statuses[68]=1;
statuses[69]=1;
statuses[70]=1;
statuses[71]=1;
statuses[72]=0;
statuses[73]=1;
statuses[74]=1;
statuses[75]=1;
statuses[76]=1;
statuses[77]=1;
statuses[78]=1;
statuses[79]=1;
statuses[80]=1;
statuses[81]=1;
statuses[82]=0;
statuses[83]=1;
statuses[84]=0;
statuses[85]=0;
statuses[86]=1;
statuses[87]=1;
statuses[88]=1;
statuses[89]=1;
statuses[90]=1;
statuses[91]=1;
statuses[92]=0;
statuses[93]=1;
statuses[94]=0;
statuses[95]=0;
statuses[96]=0;
statuses[97]=0;
statuses[98]=0;
statuses[99]=0;
statuses[100]=0;
statuses[101]=0;
statuses[102]=0;
statuses[103]=0;
statuses[104]=1;
statuses[105]=1;
statuses[106]=1;
statuses[107]=0;
statuses[108]=0;
statuses[109]=1;
statuses[110]=1;
statuses[111]=1;
statuses[112]=0;
statuses[113]=1;
statuses[114]=1;
statuses[115]=1;
statuses[116]=1;
statuses[117]=1;
statuses[118]=0;
statuses[119]=0;
statuses[120]=0;
statuses[121]=0;
statuses[122]=0;
statuses[123]=0;
statuses[124]=0;
statuses[125]=0;
statuses[126]=0;
statuses[127]=0;
statuses[128]=0;
statuses[129]=0;
statuses[130]=0;
statuses[131]=0;
statuses[132]=0;
statuses[133]=0;
statuses[134]=0;
statuses[135]=0;
statuses[136]=0;
statuses[137]=0;
statuses[138]=1;
statuses[139]=0;
statuses[140]=0;
statuses[141]=0;
statuses[142]=1;
statuses[143]=0;
statuses[144]=0;
statuses[145]=0;
statuses[146]=1;
statuses[147]=0;
statuses[148]=0;
statuses[149]=0;
statuses[150]=0;
statuses[151]=0;
statuses[152]=0;
statuses[153]=0;
statuses[154]=1;
statuses[155]=0;
statuses[156]=1;
statuses[157]=1;
statuses[158]=1;
statuses[159]=0;
statuses[160]=1;
statuses[161]=0;
statuses[162]=1;
statuses[163]=1;
statuses[164]=1;
statuses[165]=0;
statuses[166]=0;
statuses[167]=1;
statuses[168]=0;
statuses[169]=1;
statuses[170]=0;
statuses[171]=0;
// Rows 172 and 173 are both code 440. The lookup lands on 173, so a search for 440 takes the
// status-2 path.
statuses[172]=2;
statuses[173]=2;
statuses[174]=1;
statuses[175]=0;
statuses[176]=0;
statuses[177]=0;
statuses[178]=1;
statuses[179]=1;
statuses[180]=0;
statuses[181]=0;
statuses[182]=0;
statuses[183]=0;
statuses[184]=1;
statuses[185]=0;
statuses[186]=0;
statuses[187]=0;
statuses[188]=1;
statuses[189]=0;
statuses[190]=0;
statuses[191]=0;
statuses[192]=0;
// Code 479 appears only once, at row 193, but is marked 2 so that showDetail prints its 479(b)
// block.
statuses[193]=2;
statuses[194]=0;
statuses[195]=0;
statuses[196]=0;
statuses[197]=1;
statuses[198]=0;
statuses[199]=0;
statuses[200]=1;
statuses[201]=1;
statuses[202]=1;
statuses[203]=0;
statuses[204]=0;
statuses[205]=1;
statuses[206]=0;
statuses[207]=0;
statuses[208]=1;
statuses[209]=0;
statuses[210]=1;
statuses[211]=0;
statuses[212]=1;
statuses[213]=1;
statuses[214]=0;
statuses[215]=0;
statuses[216]=0;
statuses[217]=0;
statuses[218]=1;
statuses[219]=1;
statuses[220]=0;
statuses[221]=1;
statuses[222]=1;
statuses[223]=0;
statuses[224]=1;
statuses[225]=0;
statuses[226]=1;
statuses[227]=1;
statuses[228]=1;
statuses[229]=0;
statuses[230]=1;
statuses[231]=1;
statuses[232]=0;
statuses[233]=0;
// Rows 234 and 235 are both code 553. The lookup lands on 235, which is marked 2 like 234.
statuses[234]=2;
statuses[235]=2;
statuses[236]=1;
statuses[237]=1;
statuses[238]=0;
statuses[239]=0;
statuses[240]=0;
statuses[241]=0;
statuses[242]=0;
statuses[243]=1;
statuses[244]=0;
statuses[245]=0;
statuses[246]=0;
statuses[247]=0;
statuses[248]=1;
statuses[249]=1;
statuses[250]=1;
statuses[251]=0;
statuses[252]=0;
statuses[253]=0;
statuses[254]=1;
statuses[255]=1;
statuses[256]=1;
statuses[257]=1;
statuses[258]=1;
statuses[259]=1;
statuses[260]=0;
statuses[261]=0;
statuses[262]=0;
statuses[263]=0;
statuses[264]=1;
statuses[265]=1;
statuses[266]=1;
statuses[267]=1;
statuses[268]=1;
statuses[269]=0;
statuses[270]=0;
statuses[271]=0;
statuses[272]=1;
statuses[273]=0;
statuses[274]=0;
statuses[275]=1;
statuses[276]=1;
statuses[277]=0;
statuses[278]=0;
statuses[279]=0;
statuses[280]=1;
statuses[281]=1;
statuses[282]=1;
statuses[283]=0;
statuses[284]=0;
statuses[285]=0;
statuses[286]=0;
statuses[287]=0;
statuses[288]=0;
statuses[289]=0;
statuses[290]=0;
// Row 291 is code 1400, the one table code that reaches showDetail's 1400 to 1450 branch.
statuses[291]=2;
statuses[292]=1;
statuses[293]=1;
statuses[294]=0;
statuses[295]=0;
statuses[296]=1;		

// Codes are in ascending order. A code may appear more than once when it has
// sub-variants, for example 150 at indexes 19 to 22. showDetail's lookup keeps the last match, so
// for 150 it uses index 22.
eNumberCodes=new int[297];
// showDetail compares the parsed number with each entry here in turn, and the position of the
// match selects the row in the other three arrays.
eNumberCodes[0]=100;
eNumberCodes[1]=101;
eNumberCodes[2]=102;
eNumberCodes[3]=104;
eNumberCodes[4]=107;
eNumberCodes[5]=110;
eNumberCodes[6]=120;
eNumberCodes[7]=122;
eNumberCodes[8]=123;
eNumberCodes[9]=124;
eNumberCodes[10]=127;
eNumberCodes[11]=128;
eNumberCodes[12]=129;
eNumberCodes[13]=131;
eNumberCodes[14]=132;
eNumberCodes[15]=133;
eNumberCodes[16]=140;
eNumberCodes[17]=141;
eNumberCodes[18]=142;
eNumberCodes[19]=150;
eNumberCodes[20]=150;
eNumberCodes[21]=150;
eNumberCodes[22]=150;
eNumberCodes[23]=151;
eNumberCodes[24]=153;
eNumberCodes[25]=154;
eNumberCodes[26]=155;
// Rows 27 to 32 are the six 160 variants, printed as 160(a) to 160(f) in showDetail.
eNumberCodes[27]=160;
eNumberCodes[28]=160;
eNumberCodes[29]=160;
eNumberCodes[30]=160;
eNumberCodes[31]=160;
eNumberCodes[32]=160;
// Rows 33 and 34 are code 161, printed as 161(b) and 161(g) in showDetail.
eNumberCodes[33]=161;
eNumberCodes[34]=161;
eNumberCodes[35]=162;
eNumberCodes[36]=163;
eNumberCodes[37]=170;
eNumberCodes[38]=171;
eNumberCodes[39]=172;
eNumberCodes[40]=173;
eNumberCodes[41]=174;
eNumberCodes[42]=175;
eNumberCodes[43]=180;
eNumberCodes[44]=181;
eNumberCodes[45]=200;
eNumberCodes[46]=201;
eNumberCodes[47]=202;
eNumberCodes[48]=203;
eNumberCodes[49]=210;
eNumberCodes[50]=211;
eNumberCodes[51]=212;
eNumberCodes[52]=213;
eNumberCodes[53]=214;
eNumberCodes[54]=215;
eNumberCodes[55]=216;
eNumberCodes[56]=217;
eNumberCodes[57]=218;
eNumberCodes[58]=219;
eNumberCodes[59]=220;
eNumberCodes[60]=221;
eNumberCodes[61]=222;
eNumberCodes[62]=223;
eNumberCodes[63]=224;
eNumberCodes[64]=225;
eNumberCodes[65]=226;
eNumberCodes[66]=227;
eNumberCodes[67]=228;
eNumberCodes[68]=230;
eNumberCodes[69]=231;
eNumberCodes[70]=232;
eNumberCodes[71]=233;
eNumberCodes[72]=234;
eNumberCodes[73]=235;
eNumberCodes[74]=236;
eNumberCodes[75]=237;
eNumberCodes[76]=238;
eNumberCodes[77]=239;
eNumberCodes[78]=249;
eNumberCodes[79]=250;
eNumberCodes[80]=251;
eNumberCodes[81]=252;
eNumberCodes[82]=260;
eNumberCodes[83]=261;
eNumberCodes[84]=262;
eNumberCodes[85]=263;
eNumberCodes[86]=264;
eNumberCodes[87]=270;
eNumberCodes[88]=280;
eNumberCodes[89]=281;
eNumberCodes[90]=282;
eNumberCodes[91]=283;
eNumberCodes[92]=290;
eNumberCodes[93]=296;
eNumberCodes[94]=297;
eNumberCodes[95]=300;
eNumberCodes[96]=301;
eNumberCodes[97]=302;
eNumberCodes[98]=303;
eNumberCodes[99]=304;
eNumberCodes[100]=306;
eNumberCodes[101]=307;
eNumberCodes[102]=308;
eNumberCodes[103]=309;
eNumberCodes[104]=310;
eNumberCodes[105]=311;
eNumberCodes[106]=312;
eNumberCodes[107]=317;
eNumberCodes[108]=318;
eNumberCodes[109]=319;
eNumberCodes[110]=320;
eNumberCodes[111]=321;
eNumberCodes[112]=322;
eNumberCodes[113]=325;
eNumberCodes[114]=326;
eNumberCodes[115]=327;
eNumberCodes[116]=328;
eNumberCodes[117]=329;
eNumberCodes[118]=330;
eNumberCodes[119]=331;
eNumberCodes[120]=332;
eNumberCodes[121]=333;
eNumberCodes[122]=334;
eNumberCodes[123]=335;
eNumberCodes[124]=336;
eNumberCodes[125]=337;
eNumberCodes[126]=338;
eNumberCodes[127]=339;
eNumberCodes[128]=340;
eNumberCodes[129]=341;
eNumberCodes[130]=343;
eNumberCodes[131]=350;
eNumberCodes[132]=351;
eNumberCodes[133]=352;
eNumberCodes[134]=353;
eNumberCodes[135]=354;
eNumberCodes[136]=355;
eNumberCodes[137]=357;
eNumberCodes[138]=363;
eNumberCodes[139]=365;
eNumberCodes[140]=366;
eNumberCodes[141]=367;
eNumberCodes[142]=370;
eNumberCodes[143]=375;
eNumberCodes[144]=380;
eNumberCodes[145]=381;
eNumberCodes[146]=385;
eNumberCodes[147]=400;
eNumberCodes[148]=401;
eNumberCodes[149]=402;
eNumberCodes[150]=403;
eNumberCodes[151]=404;
eNumberCodes[152]=405;
eNumberCodes[153]=406;
eNumberCodes[154]=407;
eNumberCodes[155]=410;
eNumberCodes[156]=412;
eNumberCodes[157]=413;
eNumberCodes[158]=414;
eNumberCodes[159]=415;
eNumberCodes[160]=416;
eNumberCodes[161]=417;
eNumberCodes[162]=420;
eNumberCodes[163]=421;
eNumberCodes[164]=422;
eNumberCodes[165]=430;
eNumberCodes[166]=431;
eNumberCodes[167]=432;
eNumberCodes[168]=433;
eNumberCodes[169]=434;
eNumberCodes[170]=435;
eNumberCodes[171]=436;
// The two 440 rows hold pectin and amidated pectin, matching the 440(a) and 440(b) blocks in
// showDetail.
eNumberCodes[172]=440;
eNumberCodes[173]=440;
eNumberCodes[174]=441;
eNumberCodes[175]=442;
eNumberCodes[176]=450;
eNumberCodes[177]=460;
eNumberCodes[178]=461;
eNumberCodes[179]=463;
eNumberCodes[180]=464;
eNumberCodes[181]=465;
eNumberCodes[182]=466;
eNumberCodes[183]=469;
eNumberCodes[184]=470;
eNumberCodes[185]=471;
eNumberCodes[186]=472;
eNumberCodes[187]=473;
eNumberCodes[188]=474;
eNumberCodes[189]=475;
eNumberCodes[190]=476;
eNumberCodes[191]=477;
eNumberCodes[192]=478;
eNumberCodes[193]=479;
eNumberCodes[194]=480;
eNumberCodes[195]=481;
eNumberCodes[196]=482;
eNumberCodes[197]=483;
eNumberCodes[198]=491;
eNumberCodes[199]=492;
eNumberCodes[200]=493;
eNumberCodes[201]=494;
eNumberCodes[202]=495;
eNumberCodes[203]=500;
eNumberCodes[204]=501;
eNumberCodes[205]=503;
eNumberCodes[206]=504;
eNumberCodes[207]=507;
eNumberCodes[208]=508;
eNumberCodes[209]=509;
eNumberCodes[210]=510;
eNumberCodes[211]=511;
eNumberCodes[212]=513;
eNumberCodes[213]=514;
eNumberCodes[214]=515;
eNumberCodes[215]=516;
eNumberCodes[216]=518;
eNumberCodes[217]=519;
eNumberCodes[218]=524;
eNumberCodes[219]=525;
eNumberCodes[220]=526;
eNumberCodes[221]=527;
eNumberCodes[222]=528;
eNumberCodes[223]=529;
eNumberCodes[224]=530;
eNumberCodes[225]=535;
eNumberCodes[226]=536;
eNumberCodes[227]=540;
eNumberCodes[228]=541;
eNumberCodes[229]=542;
eNumberCodes[230]=544;
eNumberCodes[231]=545;
eNumberCodes[232]=551;
// The two 553 rows hold magnesium silicates and talc, matching the 553(a) and 553(b) blocks in
// showDetail.
eNumberCodes[233]=552;
eNumberCodes[234]=553;
eNumberCodes[235]=553;
eNumberCodes[236]=554;
eNumberCodes[237]=556;
eNumberCodes[238]=558;
eNumberCodes[239]=559;
eNumberCodes[240]=570;
eNumberCodes[241]=572;
eNumberCodes[242]=575;
eNumberCodes[243]=576;
eNumberCodes[244]=577;
eNumberCodes[245]=578;
eNumberCodes[246]=579;
eNumberCodes[247]=585;
eNumberCodes[248]=620;
eNumberCodes[249]=621;
eNumberCodes[250]=622;
eNumberCodes[251]=623;
eNumberCodes[252]=624;
eNumberCodes[253]=625;
eNumberCodes[254]=626;
eNumberCodes[255]=627;
eNumberCodes[256]=629;
eNumberCodes[257]=631;
eNumberCodes[258]=633;
eNumberCodes[259]=635;
eNumberCodes[260]=636;
eNumberCodes[261]=637;
eNumberCodes[262]=640;
eNumberCodes[263]=900;
eNumberCodes[264]=901;
eNumberCodes[265]=903;
eNumberCodes[266]=904;
eNumberCodes[267]=905;
eNumberCodes[268]=907;
eNumberCodes[269]=913;
eNumberCodes[270]=920;
eNumberCodes[271]=921;
eNumberCodes[272]=924;
eNumberCodes[273]=925;
eNumberCodes[274]=926;
eNumberCodes[275]=927;
eNumberCodes[276]=928;
eNumberCodes[277]=931;
eNumberCodes[278]=932;
eNumberCodes[279]=950;
eNumberCodes[280]=951;
eNumberCodes[281]=952;
eNumberCodes[282]=954;
eNumberCodes[283]=957;
eNumberCodes[284]=965;
eNumberCodes[285]=967;
eNumberCodes[286]=999;
// Codes 1100 to 1520 lie inside the 900 to 1520 range, so they are found and get the seventh group
// label.
eNumberCodes[287]=1100;
eNumberCodes[288]=1200;
eNumberCodes[289]=1201;
eNumberCodes[290]=1202;
eNumberCodes[291]=1400;
eNumberCodes[292]=1505;
eNumberCodes[293]=1510;
eNumberCodes[294]=1517;
eNumberCodes[295]=1518;
// The last row, 1520, is also the upper bound of the last range that showDetail accepts.
eNumberCodes[296]=1520;

// Seven entries. Because the ranges tested in showDetail do not overlap, each accepted search
// appends exactly one of these labels.
groupLabels=new String[7];
groupLabels[0]="Colours: E100 - E181";
groupLabels[1]="Preservatives: E200 - E290";
groupLabels[2]="Food Additives: ACIDS, ANTIOXIDANTS, MINERAL SALTS: E300 - E385";
groupLabels[3]="VEGETABLE GUMS, EMULSIFIERS, STABILISERS etc.: E400-E495 ";
groupLabels[4]="VEGETABLE GUMS, EMULSIFIERS, STABILISERS etc.: E500 - E585";
groupLabels[5]="Flavour enhancers: E620 - E640";
groupLabels[6]="MISCELLANEOUS Food Additives: E900-E1520";


// names[i] becomes the Name item for row i; for example, row 2 gives Tartrazine for code 102.
names=new String[297];
names[0]="Cur cumin";
names[1]="Riboflavin, Riboflavin-5'-phosphate";
names[2]="Tartrazine";
names[3]="Quinoline Yellow";
names[4]="Yellow 7G";
names[5]="Sunset Yellow FCF, Orange Yellow S";
names[6]="Cochineal, Carminic acid, Carmines";
names[7]="Azorubine, Carmoisine";
names[8]="Amaranth";
names[9]="Ponceau 4R, Cochineal Red A";
names[10]="Erythrosine";
names[11]="Red 2G";
names[12]="Allura red AC";
names[13]="Patent blue V";
names[14]="Indigotine, Indigo carmine";
names[15]="Brilliant blue FCF";
names[16]="Chlorophylis, Chlorophyllins";
names[17]="Copper complexes of chloropyll and chlorophyllins";
names[18]="Green S";
names[19]="Plain caramel";
names[20]="Caustic sulphite caramel";
names[21]="Ammonia caramel";
names[22]="Sulphite ammonia caramel";
names[23]="Brilliant Black BN, Black PN";
names[24]="Vegetable carbon";
names[25]="Brown FK";
names[26]="Brown HT (Chocolate)";
names[27]="Carotene, alpha-, beta-, gamma-";
names[28]="Annatto (Arnatto, Annato), bixin, norbixin";
names[29]="Paprika extract, capsanthin, capsorubin";
names[30]="Lycopene";
names[31]="Beta-apo-8'-carotenal (C 30)";
names[32]="Ethyl ester of beta-apo-8'-carotenic acid (C 30)";
names[33]="Xanthophylls - Lutein";
names[34]="Xanthophylls - Canthaxanthin";
names[35]="Beetroot Red, Betanin";
names[36]="Anthocyanins";
names[37]="Calcium carbonate";
names[38]="Titanium dioxide";
names[39]="Iron oxides and hydroxides";
names[40]="Aluminium";
names[41]="Silver";
names[42]="Gold";
names[43]="Latolrubine BK";
names[44]="Tannic acid, tannins";
names[45]="Sorbic acid";
names[46]="Sodium sorbate";
names[47]="Potassium sorbate";
names[48]="Calcium sorbate";
names[49]="Benzoic acid";
names[50]="Sodium benzoate";
names[51]="Potassium benzoate";
names[52]="Calcium benzoate";
names[53]="Ethyl p-hydroxybenzoate";
names[54]="Sodium ethyl p-hydroxybenzoate";
names[55]="Propyl p-hydroxybenzoate";
names[56]="Sodium propyl p-hydroxybenzoate";
names[57]="Methyl p-hydroxybenzoate";
names[58]="Sodium methyl p-hydroxybenzoate";
names[59]="Sulphur dioxide";
names[60]="Sodium sulphite";
names[61]="Sodium hydrogen sulphite";
names[62]="Sodium metabisulphite";
names[63]="Potassium metabisulphite";
names[64]="Potassium sulphite";
names[65]="Calcium sulphite";
names[66]="Calcium hydrogen sulphite";
names[67]="Potassium hydrogen sulphite";
names[68]="Biphenyl, Diphenyl";
names[69]="Orthophenyl phenol";
names[70]="Sodium orthophenyl phenol";
names[71]="Thiabendazole";
names[72]="Nisin";
names[73]="Natamycin";
names[74]="Formic acid";
names[75]="Sodium formate";
names[76]="Calcium formate";
names[77]="Hexamethylene tetramine";
names[78]="Potassium nitrite";
names[79]="Sodium nitrite";
names[80]="Sodium nitrate";
names[81]="Potassium nitrate";
names[82]="Acetic acid";
names[83]="Potassium acetate";
names[84]="Sodium acetate, Sodium diacetate";
names[85]="Calcium acetate";
names[86]="Ammonium acetate";
names[87]="Lactic acid";
names[88]="Propionic acid";
names[89]="Sodium propionate";
names[90]="Calcium propionate";
names[91]="Potassium propionate";
names[92]="Carbon dioxide";
names[93]="Malic acid";
names[94]="Fumaric acid";
names[95]="Ascorbic acid";
names[96]="Sodium ascorbate";
names[97]="Calcium ascorbate";
names[98]="Potassium ascorbate";
names[99]="Ascorbyl palmitate, Ascorbyl stearate";
names[100]="Tocopherols, alpha-,gamma-,delta-";
names[101]="Tocopherols, alpha-,gamma-,delta-";
names[102]="Tocopherols, alpha-,gamma-,delta-";
names[103]="Tocopherols, alpha-,gamma-,delta-";
names[104]="Propyl gallate";
names[105]="Octyl gallate";
names[106]="Dodecyl gallate";
names[107]="Erythorbic acid";
names[108]="Sodium erythorbate";
names[109]="Tert-ButylHydroQuinone (TBHQ)";
names[110]="Butylated hydroxy-anisole (BHA)";
names[111]="Butylated hydroxy-toluene (BHT)";
names[112]="Lecithins";
names[113]="Sodium lactate";
names[114]="Potassium lactate";
names[115]="Calcium lactate";
names[116]="Ammonium lactate";
names[117]="Magnesium lactate";
names[118]="Citric acid";
names[119]="Sodium citrates";
names[120]="Potassium citrates";
names[121]="Calcium citrates";
names[122]="Tartaric acid";
names[123]="Sodium tartrates";
names[124]="Potassium tartrates";
names[125]="Sodium potassium tartrate";
names[126]="Phosphoric acid";
names[127]="Sodium phosphates";
names[128]="Potassium phosphates";
names[129]="Calcium phosphates";
names[130]="Magnesium phosphates";
names[131]="Sodium malates";
names[132]="Potassium malate";
names[133]="Calcium malates";
names[134]="Metatartaric acid";
names[135]="Calcium tartrate";
names[136]="Adipic acid";
names[137]="Potassium adipate";
names[138]="Succinic acid";
names[139]="Sodium fumarate";
names[140]="Potassium fumarate";
names[141]="Calcium fumarate";
names[142]="1,4-Heptonolactone";
names[143]="Niacin";
names[144]="Tri-ammonium citrate";
names[145]="Ammonium ferric citrates";
names[146]="Calcium disodium EDTA";
names[147]="Alginic acid";
names[148]="Sodium alginate";
names[149]="Potassium alginate";
names[150]="Ammonium alginate";
names[151]="Calcium alginate";
names[152]="Propylene glycol alginate";
names[153]="Agar";
names[154]="Carrageenan";
names[155]="Locust bean gum";
names[156]="Guar gum";
names[157]="Tragacanth";
names[158]="Acacia";
names[159]="Xanthan gum";
names[160]="Karaya gum";
names[161]="Tara gum";
names[162]="Sorbitol";
names[163]="Mannitol";
names[164]="Glycerol";
names[165]="?";
names[166]="Polyoxyethylene stearate";
names[167]="Polysorbate 20";
names[168]="Polysorbate 80";
names[169]="Polysorbate 40";
names[170]="Polysorbate 60";
names[171]="Polysorbate 120";
names[172]="Pectin";
names[173]="Amidated pectin";
names[174]="Gelatine";
names[175]="Ammonium phosphatides";
names[176]="Diphosphates";
names[177]="Cellulose";
names[178]="Methyl cellulose";
names[179]="Hydroxypropyl cellulose";
names[180]="Hydroxypropyl methyl cellulose";
names[181]="Ethyl methyl cellulose";
names[182]="Carboxy methyl cellulose, Sodium carboxy methyl cellulose";
names[183]="Sodium caseinate";
names[184]="Fatty acids salts";
names[185]="Mono & di glycerides of fatty acids";
names[186]="Fatty acid esters of glycerides";
names[187]="Sucrose esters of fatty acids";
names[188]="Sucroglycerides";
names[189]="Polyglycerol esters of fatty acids";
names[190]="Polyglycerol polyricinoleate";
names[191]="Propylene glycol esters of fatty acids";
names[192]="?";
names[193]="Thermally oxidized soya bean oil interacted with mono- and diglycerides of fatty acids";
names[194]="Dioctyl sodium sulphosuccinate";
names[195]="Sodium stearoyl-2-lactylate";
names[196]="Calcium stearoyl-2-lactylate";
names[197]="Stearyl tartrate";
names[198]="Sorbitan monos tearate";
names[199]="Sorbitan tristearate";
names[200]="Sorbitan monolaurate";
names[201]="Sorbitan mono-oleate";
names[202]="Sorbitan monopalmitate";
names[203]="Sodium carbonates";
names[204]="Potassium carbonates";
names[205]="Ammonium carbonates";
names[206]="Magnesium carbonate";
names[207]="Hydrochloric acid";
names[208]="Potassium chloride";
names[209]="Calcium chloride";
names[210]="Ammonium chloride";
names[211]="Magnesium chloride";
names[212]="Sulphuric acid";
names[213]="Sodium sulphates";
names[214]="Potassium sulphates";
names[215]="Calcium sulphate";
names[216]="Magnesium sulphate";
names[217]="Copper sulphate";
names[218]="Sodium hydroxide";
names[219]="Potassium hydroxide";
names[220]="Calcium hydroxide";
names[221]="Ammonium hydroxide";
names[222]="Magnesium hydroxide";
names[223]="Calcium oxide";
names[224]="Magnesium oxide";
names[225]="Sodium ferrocyanide";
names[226]="Potassium ferrocyanide";
names[227]="Dicalcium diphosphate";
names[228]="Sodium aluminium phosphate, Acidic";
names[229]="Bone phosphate";
names[230]="Calcium polyphosphates";
names[231]="Ammonium polyphosphates";
names[232]="Silicon dioxide";
names[233]="Calcium silicate";
names[234]="Magnesium silicates";
names[235]="Talc";
names[236]="Sodium aluminium silicate";
names[237]="Calcium aluminium silicate";
names[238]="Bentonite";
names[239]="Aluminium silicate (Kaolin)";
names[240]="Stearic acid";
names[241]="Magnesium stearate";
names[242]="Glucono delta-lactone";
names[243]="Sodium gluconate";
names[244]="Potassium gluconate";
names[245]="Calcium gluconate";
names[246]="Ferrous gluconate";
names[247]="Ferrous lactate";
names[248]="Glutamic acid";
names[249]="Monosodium glutamate (MSG)";
names[250]="Monopotassium glutamate";
names[251]="Calcium diglutamate";
names[252]="Monoammonium glutamate";
names[253]="Magnesium diglutamate";
names[254]="Guanylic acid";
names[255]="Disodium guanylate";
names[256]="Calcium guanylate";
names[257]="Disodium inosinate";
names[258]="Calcium inosinate";
names[259]="Disodium 5'-ribonucleotide";
names[260]="Maltol";
names[261]="Ethyl maltol";
names[262]="Glycine & its sodium salt";
names[263]="Dimethyl polysiloxane";
names[264]="Beeswaxes";
names[265]="Carnauba wax";
names[266]="Shellac";
names[267]="Paraffins, Microcrystalline wax";
names[268]="Refined microcrystalline wax";
names[269]="Lanolin";
names[270]="L-Cystein";
names[271]="L-Cystin";
names[272]="Potassium bromate";
names[273]="Chlorine";
names[274]="Chlorine dioxide";
names[275]="Azodicarbonamide";
names[276]="Benzoyl peroxide";
names[277]="Nitrogen";
names[278]="Nitrous oxide";
names[279]="Acesulphane potassium";
names[280]="Aspartame";
names[281]="Cyclamic acid";
names[282]="Saccharines";
names[283]="Thaumatin";
names[284]="Maltitol, Hydrogenated glucose syrup";
names[285]="Xylitol";
names[286]="Quillaia extract";
names[287]="Amylase";
names[288]="Polydextrose";
names[289]="Polyvinylpyrrolidone";
names[290]="Polyvinylpolypyrrolidone";
names[291]="Starches";
names[292]="Triethyl acetate";
names[293]="Ethanol";
names[294]="Glycerol acetates";
names[295]="Glycerol acetates";
names[296]="Propylene glycol";

// comments[i] becomes the Comments item for row i. Several entries, such as comments[19], also
// appear as literal text in showDetail's sub-variant blocks, so editing a row here does not change
// that text.
comments=new String[297];
comments[0]="orange-yellow colour; derived from the root of the curcuma (turmeric) plant, but can be artificially produced; used in cheese, margarine, baked sweets and fish fingers";
comments[1]="'Vitamin B2' and colour; occurs naturally in greenveges, eggs, milk, liver and kidney; used in margarine and cheese ";
comments[2]="FD&C Yellow No.5; known to provoke asthma attacks (though the US FDA** do not recognise this) and urticaria (nettle rash) in children (the US FDA** estimates 1:10 000); also linked to thyroid tumours, chromosomal damage, urticaria (hives) and hyperactivity; tartrazine sensitivity is also linked to aspirin sensitivity; used to colour drinks, sweets, jams, cereals, snack foods, canned fish, packaged soups; banned in Norway and Austria";
comments[3]="FD&C Yellow No.10; used in lipsticks hair products, colognes; also in a wide range of medications; cause dermatitis; banned in USA and Norway";
comments[4]="yellow colour; the HACSG* recommends to avoid it; people who suffer Asthma may also show an allergic reaction to it; typical products are soft drinks; banned in Australia and USA";
comments[5]="FD&C Yellow No.6; used in cereals, bakery, sweets, snack foods, ice cream, drinks and canned fish; synthetic; also in many medications including Polaramine, Ventolin syrup; side effects are urticaria (hives), rhinitis (runny nose), nasal congestion, allergies, hyperactivity, kidney tumours, chromosomal damage, abdominal pain, nausea and vomiting, indigestion, distaste for food; seen increased incidence of tumours in animals; banned in Norway";
comments[6]="red colour; made from insects; rarely used; the HASCG* recommends to avoid it";
comments[7]="red colour; coal tar derivative; can produce bad reactions in asthmatics and people allergic to aspirin; typical products are confectionary, marzipan, jelly crystals; banned in Sweden, USA, Austria and Norway";
comments[8]="FD&C Red No.2; derived from the small herbaceous plant of the same name; used in cake mixes, fruit-flavoured fillings, jelly crystals; can provoke asthma, eczema and hyperactivity; it caused birth defects and foetal deaths in some animal tests, possibly also cancer; banned in the USA, Russia, Austria and Norway and other countries";
comments[9]="FD&C Red No.4; synthetic coal tar and azo dye, carcinogen in animals, can produce bad reactions in asthmatics and people allergic to aspirin; banned in USA & Norway";
comments[10]="FD&C Red No.3; red colour used in cherries, canned fruit, custard mix, sweets, bakery, snack foods; can cause sensitivity to light; can increase thyroid hormone levels and lead to hyperthyroidism, was shown to cause thyroid cancer in rats in a study in 1990; banned in January 1990, but not recalled by the US FDA**; banned in Norway";
comments[11]="Banned in Australia and many other places except UK";
comments[12]="FD&C Red No.40; Orange-red colour used in sweets, drinks and condiments, medications and cosmetics, synthetic; introduced in the early eighties to replace amaranth which was considered not safe due to conflicting test results; allura red has also been connected with cancer in mice; banned in Denmark, Belgium, France, Germany, Switzerland, Sweden, Austria and Norway";
comments[13]="Banned in Australia, USA and Norway";
comments[14]="FD&C Blue No.2, commonly added to tablets and capsules; also used in ice cream, sweets, baked goods, confectionary, biscuits, synthetic coal tar derivative; may cause nausea, vomiting, high blood pressure, skin rashes, breathing problems and other allergic reactions. Banned in Norway";
comments[15]="FD&C Blue Dye No.1; used in dairy products, sweets and drinks, synthetic usually occurring as aluminium lake (solution) or ammonium salt; banned in Belgium, France, Germany, Switzerland, Sweden, Austria, Norway";
comments[16]="green colour occurs naturally in all plants; used for dyeing waxes and oils, used in medicines and cosmetics";
comments[17]="olive colour, no adverse effects are known";
comments[18]="green colour; synthetic coal tar derivative; used in canned peas, mint jelly and sauce, packet bread crumbs and cake mixes; banned inSweden, USA and Norway";
comments[19]="dark brown colour made from sucrose; the HACSG* recommends to avoid it. used in oyster, soy, fruit and canned sauces, beer, whiskey, biscuits, pickles";
comments[20]="see E150(a)";
comments[21]="see E150(a)";
comments[22]="see E150(a)";
comments[23]="coloor; coal tar derivative; used in brown sauces, blackcurrant cake mixes; banned in Denmark, Belgium, France, Germany, Switzerland, Sweden, Austria, USA, Norway";
comments[24]="black colour, charcoal pigment; used in jams, jelly crystals, liquorice; only the vegetable derived variety permitted in Australia, banned in the United States";
comments[25]="banned in USA";
comments[26]="brown colour, coal tar and azo dye; used in chocolate cake mixes; can produce bad reactions in asthmatics and people allergic to aspirin; also known to induce skin sensitivity; banned in Denmark, Belgium, France, Germany, Switzerland, Sweden, Austria, USA, Norway";
comments[27]="orange-yellow colour; human body converts it to 'Vitamin A' in the liver, found in carrots and other yellow or orange fruits and vegetables";
comments[28]="red colour; derived from a tree (Bixa orellana); used as a body paint, fabric dye, digestive aid and expectorant; used to dye cheese, butter, margarine, cereals, snack foods, soaps, textiles and varnishes; known to cause urticaria (nettle rash), the HACSG* recommends to avoid it";
comments[29]="avoid it, banned in some countries";
comments[30]="red coloured carotenoid found in tomatoes and pink grapefruit, can cause decreasing risk of cancer";
comments[31]="orange colour, no adverse effects are known";
comments[32]="orange colour, no adverse effects are known";
comments[33]="yellow colour derived from plants, naturally found in green leaves, marigolds and egg yolks";
comments[34]="yellow colour possibly derived from animal sources (retinol); the pigment is found in some mushrooms, crustacea, fish, flamingo feathers";
comments[35]="purple colour derived from beets; no adverse effects are known";
comments[36]="violet colour matter of flowers and plants; seems safe";
comments[37]="mineral salt, used in toothpastes, white paint and cleaning powders; may be derived from rock mineral or animal bones; sometimes used to deacidify wines and firm canned fruit and veg.; toxic at 'high doses'";
comments[38]="white colour used in toothpaste and white paint, pollutes waterways; no adverse effects are known";
comments[39]="black, yellow, red colour used in salmon and shrimp pastes; toxic at 'high doses'";
comments[40]="avoid it, banned in some countries";
comments[41]="avoid it, banned in some countries";
comments[42]="avoid it, banned in some countries";
comments[43]="avoid it, banned in some countries";
comments[44]="clarifying agent in alcohol; derived from the nutgalls and twigs of oak trees; occurs naturally in tea";
comments[45]="either obtained from berries or synthesised from ketene; possible skin irritant";
comments[46]="no known adverse effects";
comments[47]="no known adverse effects";
comments[48]="no known adverse effects";
comments[49]="also known as flowers of benzoin, phenlycarboxylic acid, carboxybenzene; added to alcoholic beverages, baked goods, cheeses, gum, condiments, frozen dairy, relishes, soft sweets, cordials and sugar substitutes; used in cosmetics, as an antiseptic in many cough medications and an antifungal in ointments; can cause asthma, especially in those dependant on steroid asthma medications, is also reputed to cause neurological disorders and to react with sulphur bisulphite (222), shown to provoke hyperactivity in children; obtained from Benzoin, a resin exuded by trees native to Asia";
comments[50]="used as antiseptic, as a food preservative and to disguise taste, as of poor-quality food; orange soft drinks contain a high amount of it, upto 25mg per 250ml; also in milk and meat products, relishes and condiments, baked goods and lollies; used in many oral medications including Actifed, Phenergan and Tylenol; known to causes nettle rash and aggravate asthma";
comments[51]="people with a history of allergies may show allergic reactions. for using see 210";
comments[52]="see 212";
comments[53]="avoid it, banned in some countries";
comments[54]="avoid it, banned in some countries";
comments[55]="possible contact allergen";
comments[56]="avoid it, banned in some countries";
comments[57]="allergic reactions possible, mainly affecting the skin";
comments[58]="avoid it, banned in some countries";
comments[59]="derived from coal tar; all sulphur drugs are toxic and restricted in use (in USA, FDA** prohibits their use on raw fruits and vegetables), produced by combustion of sulphur or gypsum; known to provoke asthma attacks and difficult to metabolise for those with impaired kidney function, also destroys vitamin B1; typical products are beer, soft drinks, dried fruit, juices, cordials, wine, vinegar, potato products";
comments[60]="decontaminating agent used in fresh orange juice; see 220";
comments[61]="see 220";
comments[62]="treating agent, see 220";
comments[63]="see 220";
comments[64]="see 220";
comments[65]="avoid it, banned in some countries";
comments[66]="avoid it, banned in some countries";
comments[67]="see 220";
comments[68]="banned in some countries; can be used for agricultural purposes; typical products are citrus fruit";
comments[69]="banned in some countries; can be used for agricultural purposes; typical products are pears, carrots, peaches, plums, prunes, sweet potatoe, citrus fruit, pineapples, tomatoes, peppers, cherries, nectarines";
comments[70]="see 231";
comments[71]="banned in some countries, can be used for agricultural purposes, typical products are citrus fruits, apples, pears, potatoes, bananas, mushrooms, meat, milk";
comments[72]="antibiotic derived from bacteria; found in beer, processed cheese products, tomato paste";
comments[73]="mould inhibitor derived from bacteria; sometimes used medically to treat candidiasis; can cause nausea, vomiting, anorexia, diarrhoea and skin irritation;.typical products are meat, cheese";
comments[74]="avoid it, banned in some countries";
comments[75]="avoid it, banned in some countries";
comments[76]="avoid it, banned in some countries";
comments[77]="avoid it, banned in some countries";
comments[78]="colour fixative and curing agent for meat; nitrites can effect the body's ability to carry oxygen, resulting in shortness of breath, dizziness and headaches; potential carcinogen; not permitted in foods for infant and young children";
comments[79]="may provoke hyperactivity and other adverse reactions, potentially carcinogenic, restricted in many countries, can combine with chemicals in stomach to form nitrosamine, the HACSG* recommends to avoid it";
comments[80]="also used in the manufacture of nitric acid, as a fertiliser and in fermented meat products (see 250)";
comments[81]="may be derived from waste animal or vegetable matter; used in gunpowder, explosives and fertilisers, and in the preservation of meat; may provoke hyperactivity and other adverse reactions; potentially carcinogenic; restricted in many countries (see 249)";
comments[82]="main component of vinegar, synthetically produced from wood fibres; used in pickles, chutneys, and sauces";
comments[83]="food acid; should be avoided by people with impaired kidney function; typical products are sauces, pickles";
comments[84]="food acid, acidity regulator; no known adverse effects";
comments[85]="food acid, acidity regulator; by product in the manufacture of wood alcohol; used to make acetic acid (vinegar) and in the production of dyers mordants";
comments[86]="can cause nausea and vomiting";
comments[87]="food acid, acidity regulator; produced by heating and fermenting carbohydrates in milk whey, potatoes, cornstarch or molasses; difficult for babies to metabolise; used in sweets, dressings, soft drinks (sometimes beer) infant formulas and confectionary";
comments[88]="all propionates are thought to be linked with migraine headaches; propionates occur naturally in fermented foods, human perspiration and ruminants digestive tract, also can be derived commercially from ethylene and carbon monoxide or propionaldehyde or natural gas or fermented wood pulp; produced when bacteria decompose fibre; commonly used in bread and flour products;";
comments[89]="may be linked to migraines, typical products are flour products";
comments[90]="see 281";
comments[91]="see 281";
comments[92]="propellant, coolant, derived from lime manufacture; may increase the effect of alcohol; typical products are wine, soft drinks, confectionary";
comments[93]="derived from fruit or synthetic; infants and young children should avoid it";
comments[94]="derived from plants of the genus Fumaria esp. F.officianalis or from the fermentation of glucose with fungi; can be used to flavour, acidify, as an antioxidant or raising agent used in soft drinks and cake mixes";
comments[95]="flour treating agent, 'vitamin C'; may be made synthetically from glucose, naturally occurs in fruit and vegetables; added to products as diverse as cured meat, breakfast cereals, frozen fish and wine";
comments[96]="sodium salt of vitamin C";
comments[97]="vitamin C, may increase the formation of calcium oxalate stones";
comments[98]="potassium salt of vitamin C";
comments[99]="fatty acid esters of ascorbic acid, same function as E300";
comments[100]="'vitamin E'; found in many vegetable oils, including soy, wheat germ, rice germ, cottonseed, maize; works as an antioxidant for fatty acids and tissue fats, preventing vitamin A from oxidation; used in margarine and salad dressings";
comments[101]="'vitamin E'; found in many vegetable oils, including soy, wheat germ, rice germ, cottonseed, maize; works as an antioxidant for fatty acids and tissue fats, preventing vitamin A from oxidation; used in margarine and salad dressings";
comments[102]="'vitamin E'; found in many vegetable oils, including soy, wheat germ, rice germ, cottonseed, maize; works as an antioxidant for fatty acids and tissue fats, preventing vitamin A from oxidation; used in margarine and salad dressings";
comments[103]="'vitamin E'; found in many vegetable oils, including soy, wheat germ, rice germ, cottonseed, maize; works as an antioxidant for fatty acids and tissue fats, preventing vitamin A from oxidation; used in margarine and salad dressings";
comments[104]="used to prevent rancidity in oily substances; derived from nutgalls; may cause gastric or skin irritation, gallates are not permitted in foods for infants and small children because of their known tendency to cause the blood disorder, methaemoglobinemia; used in oils, margarine, lard and salad dressings, sometimes used in packaging";
comments[105]="see 310";
comments[106]="see 310";
comments[107]="produced from sucrose";
comments[108]="produced from E317";
comments[109]="petroleum based; the HACSG* recommends to avoid it. May cause nausea, vomiting, delirium. A dose of 5g is considered fatal. Typical products are fats, oils, margarine";
comments[110]="petroleum derivative, retards spoilage due to oxidation; used in edible oils, chewing gum, fats, margarine, nuts, instant potato products, polyethylene food wraps; not permitted in infant foods, can provoke an allergic reaction in some people, may trigger hyperactivity and other intolerances; serious concerns over carcinogenicity and estrogenic effects, in large doses caused tumours in lab animals, banned in Japan in 1958, official committees of experts recommended that it be banned in the UK, however due to industry pressure it was not banned, McDonald's eliminated BHT from their US products by 1986, see also Butyl compounds";
comments[111]="petroleum derivative; see E320";
comments[112]="emulsifier derived from soy beans, egg yolks, peanuts, corn or animal resources; non toxic but overdose can upset the stomach, kill the appetite and cause profuse sweating; used to allow combination of oils in margarine, chocolate, mayonnaise, milk powder; must be chosen vegetable type";
comments[113]="derived from milk (lactic acid); may contain pork rennin or whey in process, young children with lactose intolerance may show adverse reactions";
comments[114]="see 325";
comments[115]="see 325";
comments[116]="see 325";
comments[117]="see 325";
comments[118]="food acid, naturally derived from citrus fruit, used in biscuits, canned fish, cheese and processed cheese products, infant formulas, cake and soup mixes, rye bread, soft drinks, fermented meat products";
comments[119]="food acid; no known adverse effects";
comments[120]="food acid; no known adverse effects";
comments[121]="food acid; no known adverse effects in small quantities";
comments[122]="food acid, obtained from unripe fruit, grape juice;no known adverse effects in small quantities";
comments[123]="food acid; no known adverse effects";
comments[124]="food acid; no known adverse effects";
comments[125]="food acid; no known adverse effects";
comments[126]="food acid, derived from phosphate ore; used in cheese products;no known adverse effects";
comments[127]="mineral salt, used as a laxative and a fixing agent in textile dyeing; high intakes may upset the calcium/phosphorus equilibrium";
comments[128]="see 339";
comments[129]="mineral salt found in rocks and bones; used in medicines as an antacid and polishing agent in enamels";
comments[130]="essential mineral, anticaking agent found in salt substitutes";
comments[131]="no known adverse effects";
comments[132]="no known adverse effects";
comments[133]="no known adverse effects";
comments[134]="no known adverse effects";
comments[135]="seems safe";
comments[136]="food acid from the root adipose (pertaining to fat?)";
comments[137]="no known adverse effects";
comments[138]="avoid it, banned in some countries";
comments[139]="food acid, salt of fumaric acid (derived from plants of the genus Fumaria esp. F.officianalis)";
comments[140]="no known adverse effects";
comments[141]="no known adverse effects";
comments[142]="avoid it, banned in some countries";
comments[143]="vitamin B3; naturally occurs in bean, pea and other legumes, milk, egg, meat, poultry, and fish; at doses in excess of 1,000 mg per day can cause liver damage, diabetes, gastritis, eye damage, and elevated blood levels of uric acid (which can cause gout); at amounts as low as 50-100 mg may cause flushing (harmless but painful), headache, and stomach-ache especially if taken on an empty stomach";
comments[144]="may interfere with liver and pancreas function";
comments[145]="essential mineral, food acid derived from citric acid; used as a dietary iron supplement in breakfast cereals and dietary formulas";
comments[146]="avoid it, banned in some countries";
comments[147]="thickener and vegetable gum, derived from seaweed; used in custard mix, cordial, flavoured milk, ice blocks, thickened cream and yoghurt; no known adverse effects in small quantities, large quantities can inhibit the absorption of some nutrients";
comments[148]="see 400";
comments[149]="see 400";
comments[150]="see 400";
comments[151]="see 400";
comments[152]="thickener and vegetable gum, derived from petroleum; see separate entry";
comments[153]="thickener and vegetable gum derived from red seaweed; sometimes used as a laxative, found in manufactured meats and ice cream";
comments[154]="a fibre extracted from seaweed, it has recently been linked with cancer because it may become contaminated when ethylene oxide is added to an inferior product, this results in ethylene chlorohydrins forming, a highly carcinogenic compound; linked to toxic hazards, including ulcers and cancer; the most serious concerns relate to degraded carrageen, which is not a permitted additive; however, native carrageen an, which is used, may become degraded in the gut";
comments[155]="derived from Carob or Locust bean tree Ceratonia siliqua; used in lollies, cordials, essences, some flour products, dressings, fruit juice drinks; frequently used as a caffeine-free chocolate substitute; may lower cholesterol levels";
comments[156]="derived from the seeds of Cyamoposis tetragonolobus of Indian origin; fed to cattle in the US; can cause nausea, flatulence and cramps, may reduced cholesterol levels";
comments[157]="resin form the tree Astragalus gummifer; used in foods, drugs including nasal solutions, elixirs and tablets; also used as a binder in cosmetics; possible contact allergy";
comments[158]="derived from the sap of Acacia Sengal; easily broken down by the human digestive system; possible allergen, soothes irritations of mucous membranes";
comments[159]="derived from the fermentation of corn sugar with a bacterium";
comments[160]="derived from the tree Sterculia urens; often used in conjunction with Carob (E 410), in ice cream, custard and sweets, as a filler for its capability to multiply its volume by 100 times with the addition of water; possible allergen";
comments[161]="derived from the Tara bush, Caesalpinia Spinosa is indigenous to Ecuador and Peru and is grown in Kenya";
comments[162]="artificial sweetener and humectants; derived from glucose, either obtained from berries or synthesised; used in lollies, dried fruit, pastries, confectionary, low calorie foods, pharmaceutical syrups and ophthalmic preparations and is the seventh most widely used preservative in cosmetics; not permitted in foods for infants and young children, can cause gastric disturbance";
comments[163]="artificial sweetener and humectants; derived from seaweed or the manna ash tree; possible allergen, not permitted in infant foods due to its ability to cause diarrhoea and kidney dysfunction, also may cause nausea, vomiting; typical products are low calorie foods";
comments[164]="humectants and sweetener; oily colourless alcohol; derived by decomposition of natural fats with alkalis; usually as a by-product of soap making using animal fat or vegetable oil; can be obtained from petroleum products sometimes synthesised from propylene or fermented from sugar; used in flexible coatings on sausages and cheeses, also in crystallised and dried fruit, liqueurs and vodka. 'Glycerine has been shown to protect against DNA damage induced by tumour promoters, ultraviolet lights and radiation, presumably via free radical scavenging'; large quantities can cause headaches, thirst, nausea and high blood sugar levels. Typical products are liquors, confectionary, dried fruit, low calorie foods";
comments[165]="?";
comments[166]="?";
comments[167]="avoid it, banned in some countries";
comments[168]="emulsifiers derived from animal fatty acids; used as synthetic flavourings, surfactants, defoaming agents and dough conditioners; may increase the absorption of fat-soluble substances";
comments[169]="avoid it, banned in some countries";
comments[170]="see 433";
comments[171]="see 433";
comments[172]="naturally occurring in the skins of apples; used to thicken jams, jellies and sauces; large quantities may cause temporary flatulence or intestinal discomfort";
comments[173]="no known adverse effects";
comments[174]="possible allergen, may contain 220, asthmatics and people allergic to sulphites beware!";
comments[175]="no known adverse effects";
comments[176]="High intakes may upset the calcium/phosphate equilibrium";
comments[177]="anti-caking agent; no adverse effects known";
comments[178]="can cause flatulence, distension, intestinal obstruction";
comments[179]="avoid it, banned in some countries";
comments[180]="no known adverse effects";
comments[181]="no known adverse effects";
comments[182]="no known adverse effects";
comments[183]="no known adverse effects";
comments[184]="avoid it, banned in some countries";
comments[185]="no known adverse effects";
comments[186]="no known adverse effects";
comments[187]="no known adverse effects";
comments[188]="avoid it, banned in some countries";
comments[189]="no known adverse effects";
comments[190]="no known adverse effects";
comments[191]="derived from petroleum; no known adverse effects";
comments[192]="?";
comments[193]="?";
comments[194]="awaiting results of studies";
comments[195]="no known adverse effects";
comments[196]="no known adverse effects";
comments[197]="avoid it, banned in some countries";
comments[198]="no known adverse effects";
comments[199]="may increase the absorption of fat-soluble substances";
comments[200]="avoid it, banned in some countries";
comments[201]="avoid it, banned in some countries";
comments[202]="avoid it, banned in some countries";
comments[203]="no known adverse effects in small quantities";
comments[204]="no known adverse effects";
comments[205]="irritant to mucous membranes";
comments[206]="medically used as an antacid and laxative";
comments[207]="safe in small quantities";
comments[208]="large quantities can cause gastric ulceration";
comments[209]="derived from brine";
comments[210]="should be avoided by people with impaired liver or kidney function. Typical products are flour products";
comments[211]="magnesium is an essential mineral";
comments[212]="avoid it, banned in some countries";
comments[213]="may upset the body's water balance";
comments[214]="no known adverse effects";
comments[215]="derived from limestone";
comments[216]="a laxative";
comments[217]="essential mineral";
comments[218]="avoid it, banned in some countries";
comments[219]="avoid it, banned in some countries";
comments[220]="no adverse effects in small quantities";
comments[221]="avoid it, banned in some countries";
comments[222]="avoid it, banned in some countries";
comments[223]="safe in small quantities";
comments[224]="avoid it, banned in some countries";
comments[225]="no adverse effects known";
comments[226]="by-product of coal gas production; low toxicity";
comments[227]="avoid it, banned in some countries";
comments[228]="avoid it, banned in some countries";
comments[229]="derived from bones; used in dried milk for coffee machines";
comments[230]="avoid it, banned in some countries";
comments[231]="avoid it, banned in some countries";
comments[232]="no adverse effects are known in food use";
comments[233]="derived from limestone and diatomaceous earth (the silicified skeletons of diatoms, a single celled plankton), antacid; no known adverse effects";
comments[234]="avoid it, banned in some countries";
comments[235]="has been linked to stomach cancer, typical products are polished rice, chocolate, confectionary";
comments[236]="used in salt, dried milk substitutes and flours; aluminium is known to cause placental problems in pregnancy and has been linked to Alzheimer's";
comments[237]="derived from minerals; used in milk powders; see E554";
comments[238]="no known adverse effects";
comments[239]="no known adverse effects";
comments[240]="possibly of animal origin; see stearates";
comments[241]="no known adverse effects in food use";
comments[242]="no known adverse effects";
comments[243]="avoid it, banned in some countries";
comments[244]="no known adverse effects";
comments[245]="no known adverse effects";
comments[246]="colour-retention agent; derived from iron and glucose; used in olives, iron supplements; safe in small amounts";
comments[247]="?";
comments[248]="flavour enhancer, salt substitute; amino acid present in many animal and vegetable proteins, derived commercially from bacteria; might cause similar problems as MSG(621), young children should avoid it";
comments[249]="flavour enhancer derived from the fermentation of molasses, salt substitute; adverse effects appear in some asthmatic people, not permitted in foods for infants and young children; typical products are canned vegetables, canned tuna, dressings, many frozen foods";
comments[250]="can cause nausea, vomiting, diarrhoea, abdominal cramps; typical products are low sodium salt substitutes";
comments[251]="salt substitute, no known adverse effects";
comments[252]="salt substitute, no known adverse effects";
comments[253]="salt substitute, no known adverse effects";
comments[254]="may trigger gout";
comments[255]="isolated from sardines or yeast extract; may trigger gout, not permitted in foods for infants and young children";
comments[256]="may trigger gout";
comments[257]="may be prepared from meat or sardines; may trigger gout, not permitted in foods for infants and young children";
comments[258]="may trigger gout";
comments[259]="may be associated with itchy skin rashes up to 30 hours after ingestion; rashes may vary from mild to dramatic; the reaction is dose-related and cumulative, some individuals are more sensitive than others; typical foods include flavoured chips, instant noodles and party pies; avoid it, banned in some countries";
comments[260]="derived from the bark of larch trees, pine needles, chicory wood, oils and roasted malt; it may be produced synthetically";
comments[261]="derived from maltol";
comments[262]="?";
comments[263]="silicone based";
comments[264]="glazing agent, used to wax fruit; see bee products; occasionally causes allergic reactions";
comments[265]="derived from a South American palm; used in cosmetics and inks, and to wax fruit;occasionally causes allergic reactions";
comments[266]="derived from insects; occasionally causes irritations of the skin";
comments[267]="may inhibit absorption of fats and fat soluble vitamins, mild laxative, there may be a link to bowel cancer; used on sweets, in processing yeast, vitamin tablets, dried fruit, confectionary, collagen";
comments[268]="avoid it, banned in some countries";
comments[269]="derived from sheep wool";
comments[270]="flour treatment agent derived from animal hair and chicken feathers";
comments[271]="see E920";
comments[272]="large quantities can cause nausea, vomiting, diarrhoea, pain. Typical products are flour products";
comments[273]="destroys nutrients, carcinogen, in some areas tab water is contaminated with it, to make it 'safer' to drink. Typical products are flour products";
comments[274]="well.....basically see 925";
comments[275]="avoid it, banned in some countries";
comments[276]="approved by FDA* for bleaching the carotenoids in refined flours; asthmatics and people with a history of allergies BEWARE, see 210";
comments[277]="used in freezing and vacuum packing; seems safe";
comments[278]="seems quite safe in small quantities";
comments[279]="?";
comments[280]="artificial sweetener, too many adverse effects possible to list, some people are allergic to aspartame, migraine headaches a common reaction in these people";
comments[281]="calcium & sodium cyclamate, artificial sweetener; known to cause migraines and other reactions, can be carcinogenic, caused damage ot rats testicles and mouse embriyos in tests, banned in the US and UK due its links with cancer ";
comments[282]="calcium & sodium saccharin; artificial sweetener derived from toluene (a known carcinogen); banned in 1977 in the US, but reinstated subject to strict labelling starting: 'Use of this product may be hazardous to your health, this product contains saccharin which has been determined to cause cancer in laboratory animals'";
comments[283]="artificial sweetener, a protein derived from the tropical plant Thaumococcus danielli; used to sweeten wines, bread and fruit";
comments[284]="humectant, starch decomposed with digestive enzymes; used in confectionery, dried fruits, low-joule foods; laxative in high concentrations";
comments[285]="humectant, found in raspberries, plums, lettuce and endives, though produced for commercial purposes from wood pulp; caused kidney stones and a diuretic effect on test rats: a waste of time and the lives of the rats, for the JEFCA in 1983 ruled the tests invalid in relation to humans, the symptoms caused by 'physiological disturbances' in the rats!, we can only imagine what conditions led to upset rats; used in low-joule foods and carbohydratemodified sweets, icecream and jams";
comments[286]="foaming agent, emulsifier, natural surfactant; derived from chilean soap bark tree (Quillaia Saponaria); used in beer and soda; known to promote healing and reduce excessive oiliness in the skin";
comments[287]="derived from mould mushroom or pig pancreas";
comments[288]="seems safe in small doses";
comments[289]="dispersing agent, coating for tablets; used in artificial sweeteners";
comments[290]="clarifying agent for wine, colour and colloidal stabiliser";
comments[291]="no known adverse effects";
comments[292]="part becomes alcohol in the body";
comments[293]="alcohol";
comments[294]="humectants and solvent derived from glycerol; used to coat fresh fruit in the US";
comments[295]="humectants and solvent derived from glycerol; used to coat fresh fruit in the US";
comments[296]="humectants, wetting agent, dispersing agent, petroleum based; its glycerine like taste has made it popular for children's medications and other elixirs; used in many topical creams and ointments, cosmetics, hair products and deodorants; has been linked with fatal heart attacks (when given intravenously), central nervous system depression and cosmetic or pharmaceutical contact dermatitis";

    }

    /**
     * Called by the platform at launch and again on each resume after pauseApp. The two settings
     * are reset to their defaults and then overwritten from the store when a valid record exists.
     */
    public void startApp() {
        // Defaults: images and text for each fetch, and the result form cleared before a new
        // fetch.
        imageMode=2;
        dataMode=0;
        // Must come before loadSettings, which does nothing while recordStore is null.
        openStore();
        loadSettings();
        // Reuses the list built on the first call, so resuming returns to the same menu object.
        showMainMenu();
    }

    /**
     * Closing here and reopening in startApp keeps the store closed while the application is
     * paused.
     */
    public void pauseApp() {
        closeStore();
    }

    /**
     * Both exit paths end here; the unconditional flag does not change what happens.
     */
    public void destroyApp(boolean unconditional) {
        closeStore();
    }


    /**
     * Same as exitApp except that it passes true to destroyApp.
     */
    public void quitApp(){
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Builds the implicit list once and reuses it. An IMPLICIT list reports a select key press as
     * List.SELECT_COMMAND, which commandAction accepts along with selectCommand.
     */
    private Screen showMainMenu(){
       if(mainMenu==null)
       {
          mainMenu=new List("E Numbers", List.IMPLICIT, menuItems, null);
          mainMenu.addCommand(selectCommand);
          mainMenu.addCommand(exitCommand);
	  mainMenu.setCommandListener(this);
       }
       display.setCurrent(mainMenu);
       return mainMenu;
    }

    /**
     * Creates the search form and loads the five icons on the first call only. Later calls show
     * the same form, so numberField keeps the last entered number.
     */
    private Screen showSearch(){
       if(searchForm==null)
        {
         try
         {  
             // The five createImage calls share one try. A missing resource skips the remaining
             // loads and the assignment to menuIcons, but the form is still built below.
             Image i1=Image.createImage("/gp.png");
             Image i2=Image.createImage("/np.png");
             Image i3=Image.createImage("/tp.png");
             Image i4=Image.createImage("/mo.png");
             Image i5=Image.createImage("/tu.png");
             menuIcons=new Image[]{i3,i2,i1,i5,i4};
         }
         catch(IOException ex){}
          
        searchForm=new Form("E Numbers");
        searchForm.append(numberField);
        searchForm.append("-----------\n");
        searchForm.append("*Enter E number eg. 104 and press 'Search'");
        searchForm.addCommand(searchCommand);
        searchForm.addCommand(backCommand);
        searchForm.setCommandListener(this);
        }


        display.setCurrent(searchForm);
	return searchForm;
    }

   /**
    * Builds legendForm once, with an empty location group and one icon-and-label line per
    * category. Every call resets mode to 0 before showing it.
    */
   private Screen showLegend(){
       if(legendForm==null)
        {
       legendForm=new Form("");
       legendForm.setTicker(appTicker);
       fetchCommand=new Command("Dohvati", Command.SCREEN, 1);
       legendForm.addCommand(fetchCommand);
       legendForm.addCommand(backCommand);

       locationGroup= new ChoiceGroup("Odaberi lokaciju:", Choice.EXCLUSIVE);
       legendForm.append(locationGroup);
       legendForm.append("----------\n");
       legendForm.append("Legenda: \n");
       // Each icon has its own try, so a missing file drops only that image and the label text
       // after it still appears.
       try
       {
       Image img1=Image.createImage("/tp.png");
       legendForm.append(img1);
       }
       catch(IOException ex){}

        legendForm.append(" - Trajektna pristaništa\n");

       try
       {
       Image img1=Image.createImage("/np.png");
       legendForm.append(img1);
       }
       catch(IOException ex){}
        legendForm.append(" - Naplatne kučice\n");

       try
       {
       Image img1=Image.createImage("/gp.png");
       legendForm.append(img1);
       }
       catch(IOException ex){}
        legendForm.append(" - Granični prijelazi\n");


       try
       {
       Image img1=Image.createImage("/mo.png");
       legendForm.append(img1);
       }
       catch(IOException ex){}
        legendForm.append(" - Prometni pravci\n");

       try
       {
       Image img1=Image.createImage("/tu.png");
       legendForm.append(img1);
       }
       catch(IOException ex){}
        legendForm.append(" - Prometna čvorišta\n");
       display.setCurrent(legendForm);
       legendForm.setCommandListener(this);
        }


        // Reset on every call, not only on creation, because showHelp may have left mode at 1 and
        // run would then take the help path.
        mode=0;
        display.setCurrent(legendForm);
	return legendForm;

    }
/**
 * Builds the ferry list once. Its item order must stay in step with run's sectionIndex 1 branches,
 * which map each index to a camera identifier and a label.
 */
private Screen showFerry(){
       if(ferryForm==null)
        {
       ferryForm=new Form("");
       ferryForm.setTicker(appTicker);
       fetchCommand=new Command("Dohvati", Command.SCREEN, 1);
       ferryForm.addCommand(fetchCommand);
       ferryForm.addCommand(backCommand);
       try
       {
       Image img1=Image.createImage("/gp.png");
       }
       catch(IOException ex){}
       // Gets 19 items, indexes 0 to 18, one for each branch run tests for sectionIndex 1.
       ferryGroup= new ChoiceGroup("Odaberi lokaciju:", Choice.EXCLUSIVE);

       ferryGroup.append("Valbiska, Istok",null);
        ferryGroup.append("Valbiska, Krk-Cres",null);
         ferryGroup.append("Merag 1",null);
          ferryGroup.append("Brestova, Istok",null);
         ferryGroup.append("Brestova, kopno-Cres",null);
          ferryGroup.append("Porozina 1, Cres-kopno",null);
           ferryGroup.append("Porozina 2, Cres-kopno",null);
        ferryGroup.append("Jablanac, kopno-Pag",null);
        ferryGroup.append("Mišnjak, Rab-kopno",null);
        ferryGroup.append("Prizna 1, kopno-Pag",null);
        ferryGroup.append("Prizna 2, kopno-Pag",null);
        ferryGroup.append("Žigljen 1, Pag-kopno",null);
        ferryGroup.append("Žigljen 2, Pag-kopno",null);
        ferryGroup.append("Split 1, razni smjerovi",null);
        ferryGroup.append("Split 2, razni smjerovi",null);
        ferryGroup.append("Split 3, razni smjerovi",null);
        ferryGroup.append("Supetar na  Braču INA",null);
        ferryGroup.append("Zadar 1, razni smjerovi",null);
        ferryGroup.append("Zadar 2, razni smjerovi",null);
        ferryForm.append(ferryGroup);

	display.setCurrent(ferryForm);
        ferryForm.setCommandListener(this);
        }


        // Reset to 0 on each visit so that a fetch from here takes the camera path in run and
        // fetchText.
        mode=0;
        display.setCurrent(ferryForm);
	return ferryForm;

    }

    /**
     * Builds the toll list once; its 10 items, indexes 0 to 9, must stay in the order run expects
     * for sectionIndex 2.
     */
    private Screen showToll(){
       if(tollForm==null)
        {
       tollForm=new Form("");
       tollForm.setTicker(appTicker);
       fetchCommand=new Command("Dohvati", Command.SCREEN, 1);
       tollForm.addCommand(fetchCommand);
       tollForm.addCommand(backCommand);
       tollGroup= new ChoiceGroup("Odaberi lokaciju:", Choice.EXCLUSIVE);

       tollGroup.append("Lučko, ulaz",null);
        tollGroup.append("Lučko, izlaz",null);
         tollGroup.append("Lučko, izlaz",null);
          tollGroup.append("Karlovac, ulaz",null);
         tollGroup.append("Karlovac 1, izlaz",null);
          tollGroup.append("Karlovac 2, izalz",null);
           tollGroup.append("Ivanja Reka, ulaz",null);
        tollGroup.append("Ivanja Reka, izlaz",null);
        tollGroup.append("Krčki most, ulaz na otok Krk",null);
        tollGroup.append("Krčki most, izlaz sa otoka Krka",null);
        tollForm.append(tollGroup);

	display.setCurrent(tollForm);
        tollForm.setCommandListener(this);
        }


        mode=0;
        display.setCurrent(tollForm);
	return tollForm;

    }

   /**
    * Builds the border list once; its 24 items, indexes 0 to 23, must stay in the order run
    * expects for sectionIndex 3.
    */
   private Screen showBorder(){
       if(borderForm==null)
        {
       borderForm=new Form("");
       borderForm.setTicker(appTicker);
       fetchCommand=new Command("Dohvati", Command.SCREEN, 1);
       borderForm.addCommand(fetchCommand);
       borderForm.addCommand(backCommand);
       borderGroup= new ChoiceGroup("Odaberi lokaciju:", Choice.EXCLUSIVE);

       borderGroup.append("Macelj, ulaz u HR iz SLO",null);
        borderGroup.append("Macelj, izlaz iz HR prema SLO",null);
         borderGroup.append("Bregana, izlaz iz HR prema SLO",null);
          borderGroup.append("Bregana, ulaz u HR iz SLO",null);
         borderGroup.append("Bregana, izlaz iz HR prema SLO",null);
          borderGroup.append("Goričan, ulaz u HR iz H",null);
           borderGroup.append("Goričan, izlaz iz HR prema H",null);
        borderGroup.append("Rupa, ulaz u HR iz SLO",null);
        borderGroup.append("Rupa, izlaz iz HR prema SLO",null);
        borderGroup.append("Pasjak, ulaz u HR iz SLO",null);
        borderGroup.append("Pasjak, izlaz iz HR prema SLO",null);
        borderGroup.append("Plovanija, ulaz u HR iz SLO",null);
        borderGroup.append("Plovanija, izlaz iz HR prema SLO",null);
        borderGroup.append("Kaštel, ulaz u HR iz SLO",null);
        borderGroup.append("Kaštel, izlaz iz HR prema SLO",null);
        borderGroup.append("Županja, ulaz u HR iz BiH",null);
        borderGroup.append("Županja, izlaz iz HR prema BiH",null);
        borderGroup.append("St.Gradiška, ulaz u HR iz BiH",null);
        borderGroup.append("St.Gradiška, izlaz iz HR prema BiH",null);
        borderGroup.append("Bajakovo, ulaz u HR iz SiCG",null);
        borderGroup.append("Bajakovo, izlaz iz HR prema SiCG",null);
        borderGroup.append("Bajakovo, izlaz iz HR prema SiCG",null);
        borderGroup.append("Vinjani donji, ulaz u HR iz BiH",null);
        borderGroup.append("Vinjani donji, izlaz iz HR prema BiH",null);
        borderForm.append(borderGroup);

	display.setCurrent(borderForm);
        borderForm.setCommandListener(this);
        }


        mode=0;
        display.setCurrent(borderForm);
	return borderForm;

    }

   /**
    * Builds the route list once; its 16 items, indexes 0 to 15, must stay in the order run expects
    * for sectionIndex 4.
    */
   private Screen showRoutes(){
       if(routeForm==null)
        {
       routeForm=new Form("");
       routeForm.setTicker(appTicker);
       fetchCommand=new Command("Dohvati", Command.SCREEN, 1);
       routeForm.addCommand(fetchCommand);
       routeForm.addCommand(backCommand);
       routeGroup= new ChoiceGroup("Odaberi lokaciju:", Choice.EXCLUSIVE);

       routeGroup.append("Vijadukt Zečeva Draga - istok",null);
        routeGroup.append("Tunel Učka",null);
         routeGroup.append("A7 Obilaznica Rijeka, OMV",null);
          routeGroup.append("Tunel Tuhobic",null);
         routeGroup.append("Korenica INA",null);
          routeGroup.append("Tunel Sveti Rok sjever",null);
           routeGroup.append("Tunel Sveti Rok jug",null);
        routeGroup.append("Makarska INA",null);
        routeGroup.append("Sinj INA",null);
        routeGroup.append("Most Dubrovnik",null);
        routeGroup.append("Vijadukt Zečeva Draga - zapad",null);
        routeGroup.append("Tunel Rozman Brdo - istok",null);
        routeGroup.append("Tunel Rozman Brdo - zapad",null);
        routeGroup.append("Tunel Cardak - istok",null);
        routeGroup.append("Tunel Cardak - zapad",null);
        routeGroup.append("Vijadukt Severinska Draga - istok",null);
        routeForm.append(routeGroup);

	display.setCurrent(routeForm);
        routeForm.setCommandListener(this);
        }


        mode=0;
        display.setCurrent(routeForm);
	return routeForm;

    }

    /**
     * Builds the junction list once; its 3 items, indexes 0 to 2, must stay in the order run
     * expects for sectionIndex 5.
     */
    private Screen showJunctions(){
       if(junctionForm==null)
        {
       junctionForm=new Form("");
       junctionForm.setTicker(appTicker);
       fetchCommand=new Command("Dohvati", Command.SCREEN, 1);
       junctionForm.addCommand(fetchCommand);
       junctionForm.addCommand(backCommand);
       junctionGroup= new ChoiceGroup("Odaberi lokaciju:", Choice.EXCLUSIVE);
       junctionGroup.append("Zagreb, Selska-Jadranski most",null);
        junctionGroup.append("Zagreb, Selska-Jadranski most",null);
         junctionGroup.append("Cvor Ravna Gora",null);
        junctionForm.append(junctionGroup);

	display.setCurrent(junctionForm);
        junctionForm.setCommandListener(this);
        }


        mode=0;
        display.setCurrent(junctionForm);
	return junctionForm;

    }

    /**
     * Builds the loading form once. run clears and refills it itself, so this method only makes it
     * current.
     */
    private Screen showLoading(){
        if(loadingForm==null)
        {
         loadingForm=new Form("Dohvaćam podatke...");
        loadingForm.append(loadingText);
         loadingForm.setCommandListener(this);
        }

 
	display.setCurrent(loadingForm);
	return loadingForm;
    }

    /**
     * Rebuilds detailForm on each search: it clears the form, finds the entered code, then appends
     * either the range hint or the code's status, any sub-variant text, the group, the name and
     * the comments.
     */
    private Screen showDetail(){
        if(detailForm==null)
        {
       detailForm=new Form("E Numbers");
       detailForm.addCommand(backCommand);
       detailForm.setCommandListener(this);
        }
        // deleting by index while the form shrinks skips items, so the clearing pass is repeated
        if(detailForm.size()>0) {
                // One pass over n items deletes about half of them. With 4 items, deleting index 0
                // leaves 3, deleting index 1 leaves 2, and the loop stops at i equal to 2. So 4
                // items become 2, then 1, then 0, and four passes empty a form of up to 15 items.
                for(int i=0; i<detailForm.size(); i++)
                    detailForm.delete(i);
            }
                    if(detailForm.size()>0) {
                for(int i=0; i<detailForm.size(); i++)
                    detailForm.delete(i);
            }
                            if(detailForm.size()>0) {
                for(int i=0; i<detailForm.size(); i++)
                    detailForm.delete(i);
            }
if(detailForm.size()>0) {
                for(int i=0; i<detailForm.size(); i++)
                    detailForm.delete(i);
            }
        // Reset before parsing so that a failed parse or an unknown code cannot leave the previous
        // search's row selected.
        numberIndex=-1;
        try{
            // A non-numeric or empty field throws NumberFormatException, which is swallowed. In
            // that case, as for a code that is not in the table, numberIndex stays -1.
            enteredNumber=Integer.parseInt(numberField.getString());
            // The loop has no break, so a repeated code ends on its last row. This keeps codes
            // such as 440, whose rows are 172 and 173, on a row marked 2.
            for(int k=0;k<eNumberCodes.length;k++)
            {
                if(eNumberCodes[k]==enteredNumber)
                    numberIndex=k;
            }
        }
        catch(NumberFormatException e) {

             }
        // Only codes found in the table and inside the seven group ranges are shown. For example,
        // 105, 186 or 600 gets the range hint instead.
        if(numberIndex<0||!((enteredNumber>=100&&enteredNumber<=181)||(enteredNumber>=200&&enteredNumber<=290)||
                (enteredNumber>=300&&enteredNumber<=385)||(enteredNumber>=400&&enteredNumber<=495)||
                (enteredNumber>=500&&enteredNumber<=585)||(enteredNumber>=620&&enteredNumber<=640)||
                (enteredNumber>=900&&enteredNumber<=1520)))
                {
          // Shown for an unparsable entry, a code missing from the table, or a table code outside
          // the seven ranges; no group, name or comments follow.
          detailForm.append("Enter E number betwean:\n100-181\n200-290\n300-385\n400-495\n500-585\n620-640\n900-1520");
        }

        else {

        // Status 1 trace: 102 finds row 2 with status 1, so the form gets E: 102, the avoid image
        // and Status AVOID IT, then the colours group, Tartrazine and its comment.
        if(statuses[numberIndex]==1)
        {
            StringItem numItem=new StringItem("E:",(" "+enteredNumber));
            detailForm.append(numItem);
                    try
                    {
                        // A missing image only prints to the error stream; the status text after
                        // it is still appended.
                        Image im=Image.createImage("/avoidit.png");
                        detailForm.append(new ImageItem(null, im,ImageItem.LAYOUT_CENTER|ImageItem.LAYOUT_NEWLINE_BEFORE|ImageItem.LAYOUT_NEWLINE_AFTER,null));
                    }
                    catch(IOException e){System.err.println("Unable to locate or read .png file");}

            StringItem statItem=new StringItem("Status: ","AVOID IT");
            detailForm.append(statItem);
        }
                else  if(statuses[numberIndex]==0){
                                        // Status 0 shows a dash in place of a warning. For
                                        // example, 100 finds row 0 and gets E: 100 and Status: -.
                                        StringItem numItem=new StringItem("E:",(" "+enteredNumber));
                    detailForm.append(numItem);
                    StringItem statItem=new StringItem("Status: ","-");
                    detailForm.append(statItem);

                }

                else  if(statuses[numberIndex]==2){
                                               // Each handled code prints its variants as literal
                                               // text blocks, written out here rather than read
                                               // from names and comments. After this chain, the
                                               // group, name and comments items for the last
                                               // matched row are still appended. For 150 the form
                                               // therefore ends with four caramel blocks, the
                                               // colours label and row 22's name.
                                               if(enteredNumber==150)
                       {
                           detailForm.append("E:150(a)\n"+"Status:-\n"+"Name:Plain caramel\n");
                           detailForm.append("E:150(b)\n"+"Status:-\n"+"Name:Caustic sulphite caramel\n");
                           detailForm.append("E:150(c)\n"+"Status:-\n"+"Name:Ammonia caramel \n");
                           detailForm.append("E:150(d)\n"+"Status:-\n"+"Name:Sulphite ammonia caramel\n"+"Comments:dark brown colour made from sucrose; the HACSG* recommends to avoid it. used in oyster, soy, fruit and canned sauces, beer, whiskey, biscuits, pickles");
                       }
                                                   else if(enteredNumber==160)
                       {
                           // The avoid image is appended right before the 160(b) and again before
                           // the 160(c) block, each of which carries AVOID IT in its text.
                           detailForm.append("E:160(a)\n"+"Status:-\n"+"Name:Carotene, alpha-, beta-, gamma-"+"\n"+"Comments:orange-yellow colour; human body converts it to 'Vitamin A' in the liver, found in carrots and other yellow or orange fruits and vegetables"+"\n");
                                   try
                    {
                        Image im=Image.createImage("/avoidit.png");
                        detailForm.append(new ImageItem(null, im,ImageItem.LAYOUT_CENTER|ImageItem.LAYOUT_NEWLINE_BEFORE|ImageItem.LAYOUT_NEWLINE_AFTER,null));
                    }
                    catch(IOException e){System.err.println("Unable to locate or read .png file");}
                           detailForm.append("E:160(b)\n"+"Status: AVOID IT"+"\n"+"Name:Annatto (Arnatto, Annato), bixin, norbixin"+"\n"+"Comments:red colour; derived from a tree (Bixa orellana); used as a body paint, fabric dye, digestive aid and expectorant; used to dye cheese, butter, margarine, cereals, snack foods, soaps, textiles and varnishes; known to cause urticaria (nettle rash), the HACSG* recommends to avoid it"+"\n");

                                   try
                    {
                        Image im=Image.createImage("/avoidit.png");
                        detailForm.append(new ImageItem(null, im,ImageItem.LAYOUT_CENTER|ImageItem.LAYOUT_NEWLINE_BEFORE|ImageItem.LAYOUT_NEWLINE_AFTER,null));
                    }
                    catch(IOException e){System.err.println("Unable to locate or read .png file");}
                           detailForm.append("E:160(c)\n"+"Status: AVOID IT"+"\n"+"Name:Paprika extract, capsanthin, capsorubin"+"\n"+"Comments:avoid it, banned in some countries"+"\n");
                           detailForm.append("E:160(d)\n"+"Status:-"+"\n"+"Name:Lycopene"+"\n"+"Comments:red coloured carotenoid found in tomatoes and pink grapefruit, can cause decreasing risk of cancer"+"\n");
                           detailForm.append("E:160(e)\n"+"Status:-"+"\n"+"Name:Beta-apo-8'-carotenal (C 30)"+"\n"+"Comments:orange colour, no adverse effects are known"+"\n");
                           detailForm.append("E:160(f)\n"+"Status:-"+"\n"+"Name:Ethyl ester of beta-apo-8'-carotenic acid (C 30)"+"\n"+"Comments:orange colour, no adverse effects are known"+"\n");
                       }
                                                                              else if(enteredNumber==161)
                       {

                           // No 161(a) block is printed; the two blocks match rows 33 and 34.
                           detailForm.append("E:161(b)\n"+"Status:-"+"\n"+"Name:Xanthophylls - Lutein"+"\n"+"Comments:yellow colour derived from plants, naturally found in green leaves, marigolds and egg yolks"+"\n");
                           detailForm.append("E:161(g)\n"+"Status:-"+"\n"+"Name:Xanthophylls - Canthaxanthin"+"\n"+"Comments:yellow colour possibly derived from animal sources (retinol); the pigment is found in some mushrooms, crustacea, fish, flamingo feathers"+"\n");

                       }

                                                                                                               else if(enteredNumber==440)
                       {

                                   // The image goes right before the 440(a) block, whose text
                                   // carries AVOID IT, while 440(b) shows a dash.
                                   try
                    {
                        Image im=Image.createImage("/avoidit.png");
                        detailForm.append(new ImageItem(null, im,ImageItem.LAYOUT_CENTER|ImageItem.LAYOUT_NEWLINE_BEFORE|ImageItem.LAYOUT_NEWLINE_AFTER,null));
                    }
                    catch(IOException e){System.err.println("Unable to locate or read .png file");}
                           detailForm.append("E:440(a)\n"+"Status: AVOID IT"+"\n"+"Name:Pectin"+"\n"+"Comments:naturally occurring in the skins of apples; used to thicken jams, jellies and sauces; large quantities may cause temporary flatulence or intestinal discomfort"+"\n");
                           detailForm.append("E:440(b)\n"+"Status:-"+"\n"+"Name:Amidated pectin"+"\n"+"Comments:no known adverse effects"+"\n");

                       }
                                                                                                                                                      else if(enteredNumber==479)
                       {

                           // Only the 479(b) block is printed, matching the single row 193.
                           detailForm.append("E:479(b)\n"+"Status:-"+"\n"+"Name:Thermally oxidized soya bean oil interacted with mono- and diglycerides of fatty acids"+"\n"+"Comments:?"+"\n");

                       }
                                                                                                                                                                                             else if(enteredNumber==553)
                       {


                                   // Each 553 block is preceded by its own avoid image, since both
                                   // carry AVOID IT.
                                   try
                    {
                        Image im=Image.createImage("/avoidit.png");
                        detailForm.append(new ImageItem(null, im,ImageItem.LAYOUT_CENTER|ImageItem.LAYOUT_NEWLINE_BEFORE|ImageItem.LAYOUT_NEWLINE_AFTER,null));
                    }
                    catch(IOException e){System.err.println("Unable to locate or read .png file");}
                           detailForm.append("E:553(a)\n"+"Status: AVOID IT"+"\n"+"Name:Magnesium silicates"+"\n"+"Comments:avoid it, banned in some countries"+"\n");
                                    try
                    {
                        Image im=Image.createImage("/avoidit.png");
                        detailForm.append(new ImageItem(null, im,ImageItem.LAYOUT_CENTER|ImageItem.LAYOUT_NEWLINE_BEFORE|ImageItem.LAYOUT_NEWLINE_AFTER,null));
                    }
                    catch(IOException e){System.err.println("Unable to locate or read .png file");}
                           detailForm.append("E:553(b)\n"+"Status: AVOID IT"+"\n"+"Name:Talc"+"\n"+"Comments:has been linked to stomach cancer, typical products are polished rice, chocolate, confectionary"+"\n");

                       }

                                                                       else if(enteredNumber>=1400&&enteredNumber<=1450)
                       {

                           // Of the codes from 1400 to 1450, only 1400 is in the table, so only it
                           // reaches this block.
                           detailForm.append("E:1400-1450\n"+"Status:-"+"\n"+"Name:Starches"+"\n"+"Comments:no known adverse effects"+"\n");

                       }


         }
                // The seven tests are independent if statements, not an else chain. Keeping the
                // ranges disjoint is what limits the output to a single group label.
                if(enteredNumber>=100&&enteredNumber<=181)
        {
            StringItem groupItem=new StringItem("Group: ",groupLabels[0]);
            detailForm.append(groupItem);
        }
         if(enteredNumber>=200&&enteredNumber<=290)
        {
            StringItem groupItem=new StringItem("Group: ",groupLabels[1]);
            detailForm.append(groupItem);
        }
          if(enteredNumber>=300&&enteredNumber<=385)
        {
            StringItem groupItem=new StringItem("Group: ",groupLabels[2]);
            detailForm.append(groupItem);
        }
           if(enteredNumber>=400&&enteredNumber<=495)
        {
            StringItem groupItem=new StringItem("Group: ",groupLabels[3]);
            detailForm.append(groupItem);
        }
            if(enteredNumber>=500&&enteredNumber<=585)
        {
            StringItem groupItem=new StringItem("Group: ",groupLabels[4]);
            detailForm.append(groupItem);
        }
             if(enteredNumber>=620&&enteredNumber<=640)
        {
            StringItem groupItem=new StringItem("Group: ",groupLabels[5]);
            detailForm.append(groupItem);
        }
              if(enteredNumber>=900&&enteredNumber<=1520)
        {
            StringItem groupItem=new StringItem("Group: ",groupLabels[6]);
            detailForm.append(groupItem);
        }


              // numberIndex is at least 0 here, because the hint branch caught every -1. The name
              // and comments always come from the last row matching the code.
              StringItem nameItem=new StringItem("Name: ",names[numberIndex]);
            detailForm.append(nameItem);
            StringItem commItem=new StringItem("Comments: ",comments[numberIndex]);
            detailForm.append(commItem);
        }


	// Shown last so that the user sees the form only after all of its items are appended.
	display.setCurrent(detailForm);
	return detailForm;
    }

        /**
         * Builds the about form once with the logo, footer and author texts, and uses the build
         * ticker instead of the plain one.
         */
        private Screen showAbout(){
       if(aboutForm==null)
        {
       aboutForm=new Form("About");
       aboutForm.setTicker(buildTicker);
       aboutForm.addCommand(backCommand);
       try
       {
       Image img=Image.createImage("/fer.png");
       aboutForm.append(img);
       }
       catch(IOException ex){}
       aboutForm.append(footerText);
       aboutForm.append(authorText);
        aboutForm.setCommandListener(this);
        }


	display.setCurrent(aboutForm);
	return aboutForm;
    }

      /**
       * Builds the settings form once. Each call then selects the items that match the current
       * imageMode and dataMode, so changes not saved on an earlier visit are discarded.
       */
      private Screen showSettings(){
       if(settingsForm==null)
        {
       settingsForm=new Form("Postavke");
       dataTypeGroup= new ChoiceGroup("Vrsta podataka:", Choice.EXCLUSIVE);
       dataTypeGroup.append("samo slika",null);
        dataTypeGroup.append("samo tekst",null);
         dataTypeGroup.append("slika i tekst",null);
           dataTypeGroup.append("slika,tekst i pozicija kamere",null);

        settingsForm.append(dataTypeGroup);
       displayGroup= new ChoiceGroup("Prikaz podataka:", Choice.EXCLUSIVE);
       displayGroup.append("samo zadnji",null);
       displayGroup.append("svi",null);
       settingsForm.append(displayGroup);
       settingsForm.append("----------\n");
       settingsForm.append("Opis:\n");
       settingsForm.append("Vrsta podataka su podaci koji će se prikazati pri odabiru lokacije. Mogu biti tekstualni ili slikovni.\n\n");
        settingsForm.append("Kod prikaza podataka odaberite želite li vidjeti samo posljednje zatražene podatake (samo zadnji) ili sve prethodno tražene.");



       settingsForm.addCommand(backCommand);
       settingsForm.addCommand(saveCommand);
       settingsForm.setCommandListener(this);
        }
       
        // setSelectedIndex throws IndexOutOfBoundsException unless imageMode is 0 to 3 and
        // dataMode is 0 to 1, the item ranges of the two groups.
        dataTypeGroup.setSelectedIndex(imageMode, true);
        displayGroup.setSelectedIndex(dataMode, true);
	display.setCurrent(settingsForm);
	return settingsForm;
    }

              /**
               * Builds the help form once from helpText and eNumberInfo. Every call switches the
               * application into mode 1.
               */
              private Screen showHelp(){
       if(helpForm==null)
        {
       helpForm=new Form("Help");
       helpForm.append(helpText);
       helpForm.append(eNumberInfo);


       helpForm.addCommand(backCommand);
       helpForm.setCommandListener(this);
        }
       
        // Set on every visit so that a fetch started from help uses the multi-selection text
        // request, and the result form's Back returns here.
        mode=1;
	display.setCurrent(helpForm);
	return helpForm;
    }

   /**
    * Runs on a thread started by commandAction for each fetch. It clears the result form, shows
    * the loading form, picks cameraId from mode and sectionIndex, then fetches images, text or
    * both depending on imageMode, showing resultForm as parts arrive.
    */
   public void run(){
      // deleting by index while the form shrinks skips items, so the clearing pass is repeated
      if(resultForm.size()>0) {
                // Each pass roughly halves the item count, so these five passes, which run for
                // every dataMode, empty a form of up to 31 items.
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }

                      if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }

                                if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }

                                          if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }

                                                      if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
                        }


        // These eleven further passes run only when dataMode is 0; together with the five above,
        // sixteen halvings clear up to 65535 items.
        if(dataMode==0)
      {
            if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }

            if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }

            if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }

            if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }

            if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }
            if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }

              if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }

                if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }
                  if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }

                    if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }

                    if(resultForm.size()>0) {
                for(int i=0; i<resultForm.size(); i++)
                    resultForm.delete(i);
            }

      }
      
        // The loading form is shown first and then emptied of whatever a previous run left there,
        // before the loading text is put back.
        showLoading();
        // Four passes clear up to 15 items. A previous run leaves at most four items here: the
        // sponsor heading, the image, a line break and the sponsor text.
        if(loadingForm.size()>0) {
                for(int i=0; i<loadingForm.size(); i++)
                    loadingForm.delete(i);
            }
         if(loadingForm.size()>0) {
                for(int i=0; i<loadingForm.size(); i++)
                    loadingForm.delete(i);
            }

         if(loadingForm.size()>0) {
                for(int i=0; i<loadingForm.size(); i++)
                    loadingForm.delete(i);
            }

         if(loadingForm.size()>0) {
                for(int i=0; i<loadingForm.size(); i++)
                    loadingForm.delete(i);
            }
          loadingForm.append(loadingText);
         display.setCurrent(loadingForm);
   // Cleared so that a sectionIndex or selection with no matching branch leaves it null.
   // Concatenation then writes the text null into the URLs.
   cameraId=null;
   // Mode 1 is tested first, so from help no location group is read; fetchText then ignores
   // cameraId and sends the multi-selection request.
   if(mode==1)
   {
       selectedIndex=500;
       cameraId="obavijesti";
       resultForm.append("OBAVIJESTI:\n\n");

   }


  else if(sectionIndex==1) {
            // Each branch pairs a selection index with a camera identifier and appends the
            // location label as the first item of the result form; the index order must match
            // showFerry.
            selectedIndex=ferryGroup.getSelectedIndex();
            if(selectedIndex==0) {
                 cameraId="cam1_tp-val";
                 resultForm.append("Valbiska, Istok\n");
            }
            else if(selectedIndex==1) {
                 cameraId="cam2_tp-val";
                 resultForm.append("Valbiska, Krk-Cres\n");
            }
            else if(selectedIndex==2) {
                 cameraId="cam1_tp-mer";
                 resultForm.append("Merag 1\n");
            }
           else if(selectedIndex==3) {
                 cameraId="cam1_tp-bre";
                 resultForm.append("Brestova, Istok\n");
            }
            else if(selectedIndex==4) {
                 cameraId="cam2_tp-bre";
                 resultForm.append("Brestova, kopno-Cres\n");
            }
            else if(selectedIndex==5) {
                 cameraId="cam1_tp-por";
                 resultForm.append("Porozina 1, Cres-kopno\n");
            }
            else if(selectedIndex==6) {
                 cameraId="cam2_tp-por";
                 resultForm.append("Porozina 2, Cres-kopno\n");
            }
            else if(selectedIndex==7) {
                 cameraId="cam1_tp-jab";
                 resultForm.append("Jablanac, kopno-Pag\n");
            }
            else if(selectedIndex==8) {
                 cameraId="cam1_tp-mis";
                 resultForm.append("Mišnjak, Rab-kopno\n");
            }
            else if(selectedIndex==9) {
                 cameraId="cam1_tp-pri";
                 resultForm.append("Prizna 1, kopno-Pag\n");
            }
            else if(selectedIndex==10) {
                 cameraId="cam2_tp-pri";
                 resultForm.append("Prizna 2, kopno-Pag\n");
            }
            else if(selectedIndex==11) {
                 cameraId="cam1_tp-zig";
                 resultForm.append("Žigljen 1, Pag-kopno\n");
            }
            else if(selectedIndex==12) {
                 cameraId="cam2_tp-zig";
                 resultForm.append("Žigljen 2, Pag-kopno\n");
            }
           else if(selectedIndex==13) {
                 cameraId="cam1_tp-spl";
                 resultForm.append("Split 1, razni smjerovi\n");
            }
            else if(selectedIndex==14) {
                 cameraId="cam2_tp-spl";
                 resultForm.append("Split 2, razni smjerovi\n");
            }
            else if(selectedIndex==15) {
                 cameraId="cam3_tp-spl";
                 resultForm.append("Split 3, razni smjerovi\n");
            }
            else if(selectedIndex==16) {
                 cameraId="cam1_tp-sup";
                 resultForm.append("Supetar na  Braču INA\n");
            }
           else if(selectedIndex==17) {
                 cameraId="cam1_tp-zad";
                 resultForm.append("Zadar 1, razni smjerovi\n");
            }
            else if(selectedIndex==18) {
                 cameraId="cam2_tp-zad";
                 resultForm.append("Zadar 2, razni smjerovi\n");
            }

            }


         else if(sectionIndex==2) {
            // Same pattern for toll stations; indexes 0 to 9 must match showToll's item order.
            selectedIndex=tollGroup.getSelectedIndex();
            if(selectedIndex==0) {
                 cameraId="cam1_np-luc";
                 resultForm.append("Lučko, ulaz\n");
            }
            else if(selectedIndex==1) {
                 cameraId="cam2_np-luc";
                 resultForm.append("Lučko, izlaz\n");
            }
            else if(selectedIndex==2) {
                 cameraId="cam3_np-luc";
                 resultForm.append("Lučko, izlaz\n");
            }
           else if(selectedIndex==3) {
                 cameraId="cam1_np-kar";
                 resultForm.append("Karlovac, ulaz\n");
            }
            else if(selectedIndex==4) {
                 cameraId="cam2_np-kar";
                 resultForm.append("Karlovac 1, izlaz\n");
            }
            else if(selectedIndex==5) {
                 cameraId="cam3_np-kar";
                 resultForm.append("Karlovac 2, izalz\n");
            }
            else if(selectedIndex==6) {
                 cameraId="cam2_np-ivr";
                 resultForm.append("Ivanja Reka, ulaz\n");
            }
            else if(selectedIndex==7) {
                 cameraId="cam1_np-ivr";
                 resultForm.append("Ivanja Reka, izlaz\n");
            }
            else if(selectedIndex==8) {
                 cameraId="cam1_np-krm";
                 resultForm.append("Krčki most, ulaz na otok Krk\n");
            }
            else if(selectedIndex==9) {
                 cameraId="cam2_np-krm";
                 resultForm.append("Krčki most, izlaz sa otoka Krka\n");
            }
            }


            else if(sectionIndex==3) {
            // Same pattern for border crossings; indexes 0 to 23 must match showBorder's item
            // order.
            selectedIndex=borderGroup.getSelectedIndex();
            if(selectedIndex==0) {
                 cameraId="cam1_gp-mac";
                 resultForm.append("Macelj, ulaz u HR iz SLO\n");
            }
            else if(selectedIndex==1) {
                 cameraId="cam2_gp-mac";
                 resultForm.append("Macelj, izlaz iz HR prema SLO\n");
            }
            else if(selectedIndex==2) {
                 cameraId="cam1_gp-bre";
                 resultForm.append("Bregana, izlaz iz HR prema SLO\n");
            }
           else if(selectedIndex==3) {
                 cameraId="cam2_gp-bre";
                 resultForm.append("Bregana, ulaz u HR iz SLO\n");
            }
            else if(selectedIndex==4) {
                 cameraId="cam3_gp-bre";
                 resultForm.append("Bregana, izlaz iz HR prema SLO\n");
            }
            else if(selectedIndex==5) {
                 cameraId="cam1_gp-gor";
                 resultForm.append("Goričan, ulaz u HR iz H\n");
            }
            else if(selectedIndex==6) {
                 cameraId="cam2_gp-gor";
                 resultForm.append("Goričan, izlaz iz HR prema H\n");
            }
            else if(selectedIndex==7) {
                 cameraId="cam1_gp-rup";
                 resultForm.append("Rupa, ulaz u HR iz SLO\n");
            }
            else if(selectedIndex==8) {
                 cameraId="cam2_gp-rup";
                 resultForm.append("Rupa, izlaz iz HR prema SLO\n");
            }
            else if(selectedIndex==9) {
                 cameraId="cam1_gp-pas";
                 resultForm.append("Pasjak, ulaz u HR iz SLO\n");
            }
            else if(selectedIndex==10) {
                 cameraId="cam2_gp-pas";
                 resultForm.append("Pasjak, izlaz iz HR prema SLO\n");
            }
            else if(selectedIndex==11) {
                 cameraId="cam1_gp-plo";
                 resultForm.append("Plovanija, ulaz u HR iz SLO\n");
            }
            else if(selectedIndex==12) {
                 cameraId="cam2_gp-plo";
                 resultForm.append("Plovanija, izlaz iz HR prema SLO\n");
            }
            else if(selectedIndex==13) {
                 cameraId="cam1_gp-kas";
                 resultForm.append("Kaštel, ulaz u HR iz SLO\n");
            }
               else if(selectedIndex==14) {
                 cameraId="cam2_gp-kas";
                 resultForm.append("Kaštel, izlaz iz HR prema SLO\n");
            }
                  else if(selectedIndex==15) {
                 cameraId="cam1_gp-zup";
                 resultForm.append("Županja, ulaz u HR iz BiH\n");
            }
            else if(selectedIndex==16) {
                 cameraId="cam2_gp-zup";
                 resultForm.append("Županja, izlaz iz HR prema BiH\n");
            }
            else if(selectedIndex==17) {
                 cameraId="cam1_gp-stg";
                 resultForm.append("St.Gradiška, ulaz u HR iz BiH\n");
            }
            else if(selectedIndex==18) {
                 cameraId="cam2_gp-stg";
                 resultForm.append("St.Gradiška, izlaz iz HR prema BiH\n");
            }
             else if(selectedIndex==19) {
                 cameraId="cam1_gp-baj";
                 resultForm.append("Bajakovo, ulaz u HR iz SiCG\n");
            }
               else if(selectedIndex==20) {
                 cameraId="cam2_gp-baj";
                 resultForm.append("Bajakovo, izlaz iz HR prema SiCG\n");
            }
             else if(selectedIndex==21) {
                 cameraId="cam3_gp-baj";
                 resultForm.append("Bajakovo, izlaz iz HR prema SiCG\n");
            }
              else if(selectedIndex==22) {
                 cameraId="cam1_gp-dvi";
                 resultForm.append("Vinjani donji, ulaz u HR iz BiH\n");
            }
              else if(selectedIndex==23) {
                 cameraId="cam2_gp-dvi";
                 resultForm.append("Vinjani donji, izlaz iz HR prema BiH\n");
            }
            }


                  else if(sectionIndex==4) {
            // Same pattern for route points; indexes 0 to 15 must match showRoutes' item order.
            selectedIndex=routeGroup.getSelectedIndex();
            if(selectedIndex==0) {
                 cameraId="cam2_de1-arz";
                 resultForm.append("Vijadukt Zečeva Draga - istok\n");
            }
            else if(selectedIndex==1) {
                 cameraId="cam1_np-uck";
                 resultForm.append("Tunel Učka, prema Istri\n");
            }
            else if(selectedIndex==2) {
                 cameraId="cam1_na-rij";
                 resultForm.append("A7 Obilaznica Rijeka, OMV\n");
            }
           else if(selectedIndex==3) {
                 cameraId="cam1_na-tuh";
                 resultForm.append("Tunel Tuhobic\n");
            }
            else if(selectedIndex==4) {
                 cameraId="cam1_na-kor";
                 resultForm.append("Korenica INA\n");
            }
            else if(selectedIndex==5) {
                 cameraId="cam2_na-rok";
                 resultForm.append("Tunel Sveti Rok sjever\n");
            }
            else if(selectedIndex==6) {
                 cameraId="cam1_na-rok";
                 resultForm.append("Tunel Sveti Rok jug\n");
            }
            else if(selectedIndex==7) {
                 cameraId="cam1_na-mak";
                 resultForm.append("Makarska INA\n");
            }
            else if(selectedIndex==8) {
                 cameraId="cam1_na-sin";
                 resultForm.append("Sinj INA\n");
            }
            else if(selectedIndex==9) {
                 cameraId="cam1_na-dmo";
                 resultForm.append("Most Dubrovnik\n");
            }
            else if(selectedIndex==10) {
                 cameraId="cam3_de1-arz";
                 resultForm.append("Vijadukt Zečeva Draga - zapad\n");
            }
            else if(selectedIndex==11) {
                 cameraId="cam1_de1-arz";
                 resultForm.append("Tunel Rozman Brdo - istok\n");
            }
           else if(selectedIndex==12) {
                 cameraId="cam4_de-arz";
                 resultForm.append("Tunel Rozman Brdo - zapad\n");
            }
            else if(selectedIndex==13) {
                 cameraId="cam2_de-arz";
                 resultForm.append("Tunel Cardak - istok\n");
            }
            else if(selectedIndex==14) {
                 cameraId="cam3_de-arz";
                 resultForm.append("Tunel Cardak - zapad\n");
            }
            else if(selectedIndex==15) {
                 cameraId="cam4_de1-arz";
                 resultForm.append("Vijadukt Severinska Draga - istok\n");
            }
            }

   else if(sectionIndex==5) {
            // Same pattern for junctions; indexes 0 to 2 must match showJunctions' item order.
            selectedIndex=junctionGroup.getSelectedIndex();
            if(selectedIndex==0) {
                 cameraId="cam1_zg-jms";
                 resultForm.append("Zagreb, Selska-Jadranski most\n");
            }
            else if(selectedIndex==1) {
                 cameraId="cam2_zg-jms";
                 resultForm.append("Zagreb, Selska-Jadranski most\n");
            }
            else if(selectedIndex==2) {
                 cameraId="cam1_de-arz";
                 resultForm.append("Cvor Ravna Gora\n");
            }
           }   
 
  // Image branch, taken for imageMode 0, 2 or 3 outside mode 1; imageMode 1 skips it. With
  // imageMode 3 there are four 4-second pauses, one here and one inside each of three loadImage
  // calls, so at least 16 seconds pass before the camera image appears; modes 0 and 2 pause for
  // 12.
  if((imageMode==0||imageMode>=2)&&mode!=1)
  {
        try{

    // Must come first, because it draws the randomId that names the server folder holding
    // sponsor.png, map.png and the camera image, and it stores sponsorText. It catches its own
    // request errors, and randomId is assigned before the request, so later URLs are always built
    // from this run's id.
    fetchCameraInfo();

   }
   catch(Exception e){System.out.println(e.toString());
   }

           try{

               // Points to the sponsor image in this run's folder. If loading fails, the exception
               // goes to the catch below and the loading form keeps its loading text.
               requestUrl = "http://203.0.113.10/~appuser/hrpromet2/tmp/" + randomId+"/sponsor.png";

               Image im=null;
               if((im=loadImage(requestUrl))!=null)
               {

                // Four halving passes clear the loading text, and anything else up to 15 items,
                // before the sponsor items go in.
                if(loadingForm.size()>0) {
                 for(int i=0; i<loadingForm.size(); i++)
                    loadingForm.delete(i);
                }
              if(loadingForm.size()>0) {
                 for(int i=0; i<loadingForm.size(); i++)
                    loadingForm.delete(i);
                }

              if(loadingForm.size()>0) {
                 for(int i=0; i<loadingForm.size(); i++)
                    loadingForm.delete(i);
                }

              if(loadingForm.size()>0) {
                 for(int i=0; i<loadingForm.size(); i++)
                    loadingForm.delete(i);
                }
                   // The loading form now shows the sponsor image and sponsorText during the pause
                   // that follows.
                   loadingForm.append("Sponzor:\n");
                   loadingForm.append(im);
                   loadingForm.append("\n");
                   loadingForm.append(sponsorText);
                   display.setCurrent(loadingForm);
               }
        }
        catch(Exception e){System.err.println("Msg: "+e.toString());}

     try
      {
          // Keeps the sponsor screen visible for four seconds before the camera images are
          // requested.
          Thread.sleep(4000);
      }
      catch(Exception e){}

      try{

                // Camera image URL: this run's folder plus cameraId with a png extension.
                requestUrl = "http://203.0.113.10/~appuser/hrpromet2/tmp/" + randomId+"/"+cameraId+".png";

            // The map image is appended before the camera image, after the location label, and the
            // result form is shown as soon as it is added.
            if(imageMode==3)
            {
                        mapUrl = "http://203.0.113.10/~appuser/hrpromet2/tmp/" + randomId+"/map.png";
               Image im1=null;
               if((im1=loadImage(mapUrl))!=null)
               {

                        resultForm.append(im1);
      
               }
                   display.setCurrent(resultForm);
            }

               Image im=null;
               // loadImage either returns an image or throws, so a failed download skips to the
               // catch and the result form keeps only what was appended before.
               if((im=loadImage(requestUrl))!=null)
               {

                        resultForm.append(im);
      
               }
                   display.setCurrent(resultForm);
      }
      catch(Exception e){System.err.println("Msg: "+e.toString());}
  }
        // Text branch, taken for imageMode 1, 2 or 3, or for any imageMode in mode 1. With
        // imageMode 2 both branches run, so the result form holds the label, then the camera
        // image, then the text.
        if(imageMode>=1||mode==1)
 {
  try{
    

    // fetchText appends the response or an error line itself; only an IOException raised while
    // closing reaches this catch.
    fetchText();
    display.setCurrent(resultForm);
   }
   catch(Exception e){System.out.println(e.toString());
   }

}
    }

    /**
     * Starts a thread that shows resultForm and appends fetchText's response. It uses the current
     * cameraId and mode, so both must be set before the call.
     */
    private void startLoader() throws IOException {
        loaderThread=new Thread(){
            public void run(){

                    try {
                    Display display=Display.getDisplay(ENumbers.this);
                    display.setCurrent(resultForm);
                    fetchText();

                    } catch (Exception e) {
                        System.out.println("Exception: " + e.toString());
                    }

            }
        };
        loaderThread.start();
    }

     /**
      * Sends one GET and appends the whole response body to resultForm as one string. Outside mode
      * 1 the cam parameter is cameraId; in mode 1 the URL is replaced by the multi-selection
      * request.
      */
     final void fetchText() throws IOException {

        HttpConnection hc = null;
        InputStream is = null;

        int length;
        requestUrl="http://203.0.113.10/~appuser/hrpromet2/post.php?cam="+cameraId;
        if(mode==1) {
            // every selected item adds its own power of two to the request value
            int multiValue=0;
            int mulTemp=0;
            // Worked example: with items 0 and 2 selected, the inner loop doubles 1 zero times and
            // twice, giving 1 + 4 = 5, which is sent as br=5.
            boolean[] selectedItems=new boolean[multiGroup.size()];
            multiGroup.getSelectedFlags(selectedItems);
            for (int i=0; i<multiGroup.size();i++) {
                if(selectedItems[i]) {
                    mulTemp=1;
                    for(int j=0;j<i;j++) {
                        mulTemp=mulTemp*2;
                    }
                    multiValue=multiValue+mulTemp;
                }
            }
            requestUrl="http://203.0.113.10/~appuser/hrpromet2/multiple.php?br="+multiValue;
        }

        try {
            hc = (HttpConnection) Connector.open(requestUrl);
            hc.setRequestMethod(HttpConnection.GET);

            // set the specific header fields of the outgoing http message
            hc.setRequestProperty("User-Agent", userAgent);

            // Get  the  status  code  and  check  for  success
            int rc = hc.getResponseCode();
            // Any status other than 200 appends nothing and returns without an error line.
            if (rc == HttpConnection.HTTP_OK) {

                // get an inputstream to read the response
                is = hc.openInputStream();
                length = (int) hc.getLength();

                String str;

                if (length != -1 || length < 0) {



                    ByteArrayOutputStream bs =
                            new ByteArrayOutputStream();
                    // The body is copied in 1000-byte chunks until read returns -1, so it is read
                    // to its end whatever length the server declared.
                    byte data[] = new byte[ 1000 ];
                    int count;

                    // read the bytes from the input stream
                    // and write them into a bytearrayoutputstream

                    while ((count = is.read(data)) != -1) {
                        bs.write(data, 0, count);

                    }
                    bs.close();
                    // Decodes with the platform's default character encoding, so non-ASCII text
                    // displays correctly only when the server uses that same encoding.
                    str = new String(bs.toByteArray());

                    if (is != null) {
                        is.close();
                    }

                    if (hc != null) {
                        hc.close();
                    }

                    // show the received text on the result form
                    resultForm.append(str);

                } else {
                    resultForm.append("Unable to read data");
                }
            }

        } catch (Exception e) {
            // Any exception while connecting or reading appends this line instead of propagating.
            // The closes in finally can still throw IOException to the caller.
            resultForm.append("Network error");
        } finally {
            if (is != null) {
                is.close();

            }

            if (hc != null) {
                hc.close();
            }
        }
    }
 /**
  * Draws a random folder id and asks the server to prepare images for cameraId at this screen size
  * and imageMode under that id. The response text is kept as sponsorText for run's sponsor screen.
  */
 private void fetchCameraInfo() throws IOException{
       random = new Random();
            int divisor = 1200;
            // The unsigned shift clears the sign bit, so each factor is 0 to 1199 and the product
            // is 0 to 1437601, which fits an int. For example, factors 5 and 7 give 35, sent as
            // random=35 and later used as the folder name.
            randomValue = ((random.nextInt() >>> 1) % divisor) * ((random.nextInt() >>> 1) % divisor);


 randomId=Integer.toString(randomValue);      
                           HttpConnection hc = null;
        InputStream is = null;

        int length;
        // The status parameter carries imageMode, so the server receives the same 0 to 3 value
        // that run tests.
        requestUrl="http://203.0.113.10/~appuser/hrpromet2/hrpromet_png-hr3.php?cam="+cameraId+"&width="+canvasWidth+"&height="+canvasHeight+"&random="+randomId+"&status="+imageMode;

        try {
            hc = (HttpConnection) Connector.open(requestUrl);
            hc.setRequestMethod(HttpConnection.GET);

            // set the specific header fields of the outgoing http message
            hc.setRequestProperty("User-Agent", userAgent);

            // Get  the  status  code  and  check  for  success
            int rc = hc.getResponseCode();
            if (rc == HttpConnection.HTTP_OK) {

                // get an inputstream to read the response
                is = hc.openInputStream();
                length = (int) hc.getLength();

                String str;

                if (length != -1 || length < 0) {



                    ByteArrayOutputStream bs =
                            new ByteArrayOutputStream();
                    byte data[] = new byte[ 1000 ];
                    int count;

                    // read the bytes from the input stream
                    // and write them into a bytearrayoutputstream

                    while ((count = is.read(data)) != -1) {
                        bs.write(data, 0, count);

                    }
                    bs.close();
                    str = new String(bs.toByteArray());

                    if (is != null) {
                        is.close();
                    }

                    if (hc != null) {
                        hc.close();
                    }

                    // keep the received text for the sponsor screen
                    sponsorText=str;

                } else {
                    // Errors from this request go onto resultForm, not the loading form, and
                    // sponsorText keeps its previous value.
                    resultForm.append("Unable to read data");
                }
            }

        } catch (Exception e) {
            resultForm.append("Network error");
        } finally {
            if (is != null) {
                is.close();

            }

            if (hc != null) {
                hc.close();
            }
        }
}

    /**
     * Downloads a whole resource and decodes it as an image. It either returns a non-null image or
     * throws, and the caller's catch decides what to show.
     */
    private Image loadImage(String url)
            throws IOException {

        Image im;
        ContentConnection connection;

        // The cast to ContentConnection is what gives access to getLength and the data stream for
        // the http URLs run passes in.
        connection = (ContentConnection) Connector.open(url);
        DataInputStream iStrm = connection.openDataInputStream();

        try
        {
            // The pause comes after the stream is opened, adding four seconds to every image load.
            Thread.sleep(4000);
        }
        catch(Exception e){}

        byte imageData[] = null;

        try {

            // Get the length of the image
            int length = (int) connection.getLength();


            // When the length is unknown, bytes are read one at a time until end of stream, so the
            // whole body is collected whatever its size.
            if (length == -1)// if length not available, read image data byte by byte
            {
                ByteArrayOutputStream bStrm = new ByteArrayOutputStream();
                int ch;
                while ((ch = iStrm.read()) != -1) {
                    bStrm.write(ch);

                }

                imageData = bStrm.toByteArray();

                bStrm.close();
            } else {
                // When the length is known, readFully blocks until exactly that many bytes arrive,
                // or throws EOFException if the stream ends first.
                imageData = new byte[length];
                iStrm.readFully(imageData);
            }

            // create the image from the byte array
            im = Image.createImage(imageData, 0, imageData.length);


        } finally {
            if (iStrm != null) {
                iStrm.close();
            }
            if (connection != null) {
                connection.close();
            }
        }

        return im;
    }






    /**
     * Passes false to destroyApp, which closes the store either way, then tells the platform the
     * MIDlet has ended.
     */
    private void exitApp(){
        destroyApp(false);
        notifyDestroyed();
    }

    /**
     * Dispatches on the screen d that raised the command, then on the command c. Commands are
     * compared by identity with the fields, so the command on a screen must be the same object the
     * field holds.
     */
    public void commandAction(Command c, Displayable d){
       if(d==mainMenu)
       {
          if(c==exitCommand)
          {
              exitApp();
          }
          else if(c==List.SELECT_COMMAND||c==selectCommand)
          {

              // The index follows menuItems: Search sets mode 0, Help sets mode 1, and About
              // leaves mode unchanged.
              switch(mainMenu.getSelectedIndex()){
                  case 0: mode=0; showSearch(); break;
                  case 1: mode=1; showHelp(); break;
                  case 2: showAbout(); break;
                  case 3: showAbout(); break;
                  case 4: showAbout(); break;
                  // Reached for any index outside 0 to 4; the alert reuses a storage message text.
                  default: alert.setString("Could not access options storage");
                            display.setCurrent(alert);
              }

          }

       }
       else if(d==searchForm)
       {
           if(c==backCommand)
          {
              showMainMenu();
          }
          else if(c==searchCommand)
          {
             // showDetail runs on the event thread; it only scans the in-memory tables and makes
             // no network request.
             showDetail();
          }
          

       }
        else if(d==ferryForm)
       {
           if(c==backCommand)
          {
              showSearch();
          }
          else if(c==fetchCommand)
          {
              
             // Starts run on a new thread so that its HTTP requests and four-second sleeps do not
             // block the event thread; each press starts its own thread.
             new Thread(this).start();
            
          }
          

       }
              else if(d==tollForm)
       {
           if(c==backCommand)
          {
              showSearch();
          }
          else if(c==fetchCommand)
          {

             new Thread(this).start();

          }


       }
          else if(d==borderForm)
       {
           if(c==backCommand)
          {
              showSearch();
          }
          else if(c==fetchCommand)
          {

             new Thread(this).start();

          }


       }

       else if(d==routeForm)
       {
           if(c==backCommand)
          {
              showSearch();
          }
          else if(c==fetchCommand)
          {

             new Thread(this).start();

          }


       }

         else if(d==junctionForm)
       {
           if(c==backCommand)
          {
              showSearch();
          }
          else if(c==fetchCommand)
          {

             new Thread(this).start();

          }


       }

         else if(d==legendForm)
       {
           if(c==backCommand)
          {
              showMainMenu();
          }
          else if(c==fetchCommand)
          {

             new Thread(this).start();

          }


       }

         else if(d==detailForm)
       {
           if(c==backCommand)
          {
              // Returns to the same search form, which still holds the last entered number.
              showSearch();
          }
         

       }
           else if(d==aboutForm)
       {
           if(c==backCommand)
          {
             showMainMenu();
          }

         

       }

              else if(d==settingsForm)
       {
           if(c==backCommand)
          {
             showMainMenu();
          }
          else if(c==saveCommand)
          {
              // The alert has no timeout, so it stays until the user dismisses it and then returns
              // to the settings form; the values below are stored while it is showing.
              alert.setString("Postavke spremljene...");
                alert.setTimeout(Alert.FOREVER);
                display.setCurrent(alert);
                // The selected item index becomes the stored value directly, so reordering a
                // group's items would change what stored values mean.
                imageMode=(byte)dataTypeGroup.getSelectedIndex();
                dataMode=(byte)displayGroup.getSelectedIndex();
                saveSettings();

          }

         

       }

                 else if(d==helpForm)
       {
           if(c==backCommand)
          {
             showMainMenu();
          }
           else if(c==selectCommand)
          {
             new Thread(this).start();


          }

         

       }

                  else if(d==resultForm)
       {
           // Any command from resultForm acts as Back: to help in mode 1, otherwise to the
           // location form for sectionIndex. With any other sectionIndex nothing happens.
           if(mode==1)
           {
               showHelp();
           }
             else if(sectionIndex==1) {
            showFerry();
            }
         else if(sectionIndex==2) {
            showToll();
            }
         else if(sectionIndex==3) {
            showBorder();
            }
         else if(sectionIndex==4) {
            showRoutes();
            }
          else if(sectionIndex==5) {
            showJunctions();
            }

         }

    }
    
     /**
      * Opens the settings store, creating it when missing. On failure it shows an alert and leaves
      * recordStore null, so save and load skip their work.
      */
     void openStore() {
     
        try {
            
            recordStore = RecordStore.openRecordStore(storeName, true);
            
        }
        
        catch (RecordStoreException e) {
           
            alert.setString("Could not access options storage");
            display.setCurrent(alert);
            recordStore = null;
            
        }
        
    }

    /**
     * Writes imageMode and dataMode as two bytes to record 1, adding the record when the store has
     * none with that id.
     */
    void saveSettings() {
     
        if (recordStore != null) {
            
             byte byteArray[] = new byte[2];
             byteArray[0] = 4;
             byteArray[1] = 3;
             // Byte 0 holds imageMode and byte 1 holds dataMode; loadSettings reads them back in
             // this order.
             byteArray[0] = imageMode;
             byteArray[1] = dataMode;
            
                // see if there is a record to update
       
            try { 
                 
                // Record ids in a new store start at 1, so the addRecord below on an empty store
                // creates exactly the record this call and loadSettings address.
                recordStore.setRecord(1, byteArray, 0, byteArray.length);
                
            }
            
            catch (InvalidRecordIDException e) {
                
                // no options record yet, so add one
                
                try {
                    
                    // The InvalidRecordIDException handler comes before the RecordStoreException
                    // one because it is a subclass; in the other order this handler could not be
                    // reached and the code would not compile.
                    recordStore.addRecord(byteArray, 0, byteArray.length);
                    
                }
                
                catch (RecordStoreException f) {
                    
                    alert.setString( "Could not add options record");
                                
                    display.setCurrent(alert);
                    
                }
            }
            
            catch (RecordStoreException e) {
                
                // Other store failures, such as a full store, only show an alert; the in-memory
                // settings stay in effect for this session.
                alert.setString("Could not save options");
                
                display.setCurrent(alert);
                
            }
            
        }
        
    }

    /**
     * Reads record 1 back into imageMode and dataMode. A closed store, a missing record or a
     * record of another length leaves the defaults set in startApp.
     */
    void loadSettings() {
        
        // check for a currently open record store
        
        if (recordStore != null) {
            
            // try loading from record store
            
            try {
                
                // get the first record to find options data
                
                byte record[] = recordStore.getRecord(1);
                
                // A record of any length other than two bytes is ignored rather than partly
                // applied.
                if (record.length == 2 ) {
                    
                    imageMode = record[0];
                    dataMode = record[1];
                    
                }
                
            }
            
            catch (RecordStoreException e) {
                
                // keep the default settings
                
            }
            
        }
        
    }

    /**
     * Sets recordStore to null only after a successful close, so a failed close keeps the
     * reference and a later call tries again.
     */
    void closeStore() {
        
        if (recordStore != null) {
            
            try {
                
                recordStore.closeRecordStore();
                
                recordStore = null;
                
            }
            
            catch (RecordStoreException e) {
                
                alert.setString("Could not close options storage");
                display.setCurrent(alert);
                
            }
        }
        
       
    }
}
