/*
 * Checks the registration rules against one database that is loaded with the schema and the sample
 * data. The other settings cover the SQL Server connection from TestSupport and the MySQL one that
 * DbConMysql opens. A refused company must show one message with the vendor-contact prefix, while
 * an accepted one shows none. The last test writes a registration request file and checks that it
 * holds the company details, the machine's details and a 32-digit hex code.
 */
package BrasaTra;

import static BrasaTra.TestSupport.messages;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.h2.tools.RunScript;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RegistrationTest {

    @BeforeAll
    static void databases() throws Exception {
        TestSupport.sqlServer();
        // These are static fields, so they must be set before DbConMysql is constructed. The
        // connection here is used only to run the scripts and is then closed.
        BrasaTra_2.localhost_MySql = "127.0.0.1";
        BrasaTra_2.DatabaseName_MySql = "test";
        BrasaTra_2.DUName = "root";
        BrasaTra_2.DPwd = "";
        DbConMysql mysql = new DbConMysql();
        // Schema first, then sample data, because the inserts need the tables to exist.
        for (String script : List.of("src/main/resources/db/schema.sql", "example/sample.sql")) {
            try (Reader reader = new FileReader(script)) {
                RunScript.execute(mysql.connection, reader);
            }
        }
        mysql.connection.close();
    }

    /**
     * Requires exactly one message, starting with the refusal text. The whole list is the failure
     * message, so a failure shows what was actually displayed.
     */
    private static void assertRefused(List<String> shown) {
        assertEquals(1, shown.size(), shown.toString());
        assertTrue(shown.get(0).startsWith("Registration Error...! Please Contact Vendor..."), shown.get(0));
    }

    @Test
    void validateRegNoRefusesACompanyWithoutTheVendorKey() throws Throwable {
        assertRefused(messages(() -> assertFalse(BrasaTra_2.validate_RegNo("1"))));
        // Even when it refuses, validate_RegNo has set CompanyName and a 32-character GenCode_Md5.
        assertEquals("Lotus Medicals", BrasaTra_2.CompanyName);
        assertEquals(32, BrasaTra_2.GenCode_Md5.length());
    }

    @Test
    void companyRegistrationAcceptsTheTwoDemoCompaniesAndRefusesOthers() throws Throwable {
        // Accepted companies show no message, and DesinationRegCode is replaced on each call.
        assertEquals(List.of(), messages(() -> assertTrue(BrasaTra_2.validate_RegNo_CReg("2"))));
        assertEquals("Acme Softworks Demo", BrasaTra_2.DesinationRegCode);
        assertEquals(List.of(), messages(() -> assertTrue(BrasaTra_2.validate_RegNo_CReg("3"))));
        assertEquals("Zenith Softworks Demo", BrasaTra_2.DesinationRegCode);
        assertRefused(messages(() -> assertFalse(BrasaTra_2.validate_RegNo_CReg("1"))));
    }

    @Test
    void companyRegistrationOnMySqlRefusesWithoutTheVendorKey() throws Throwable {
        assertRefused(messages(() -> assertFalse(BrasaTra_2.validate_RegNo_CReg_MySql("1"))));
    }

    @Test
    void companyValidationRefusesAWrongCode() throws Throwable {
        // A well-formed 32-hex-digit code that does not match the company is refused.
        assertRefused(messages(() -> assertFalse(
                BrasaTra_2.Com_validate_RegNo("0123456789abcdef0123456789abcdef", "Lotus Medicals", 1))));
    }

    @Test
    void registrationRequestFileHoldsTheCompanyAndMachineDetails(@TempDir Path dir) throws Throwable {
        JComboBox<ComboItem> companies = new JComboBox<>(new ComboItem[]{
            new ComboItem("0", "-- Select --"), new ComboItem("1", "Lotus Medicals")});
        JTextField path = new JTextField(dir + "/");
        Path file = dir.resolve("Acme_RegistrationDetails.txt");

        // With the id "0" placeholder selected, only "Please select Company" is shown and no file
        // is written.
        assertEquals(List.of("Please select Company"), messages(() -> generate(companies, path)));
        assertFalse(Files.exists(file));

        companies.setSelectedIndex(1);
        List<String> shown = messages(() -> generate(companies, path));
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).contains("File Generated"), shown.get(0));
        // The file lands in the directory typed in the path field, named with the last argument of
        // Generate_RegDetails followed by "_RegistrationDetails.txt". The message contains its
        // full path.
        assertTrue(shown.get(0).contains(" " + file + "</p>"), shown.get(0));
        List<String> lines = Files.readAllLines(file);
        assertTrue(lines.containsAll(List.of("Lotus Medicals", "12 Market Road", "lotus@shop.example", "System Details",
                DiskUtils.getMotherboardProduct(), DiskUtils.getDiskDrive_SN(), System.getProperty("os.name"))), lines.toString());
        // At least one line must be 32 lowercase hex digits, the form MD5Hash.md5 returns.
        assertTrue(lines.stream().anyMatch(line -> line.matches("[0-9a-f]{32}")), lines.toString());
    }

    /**
     * Passes fixed company details, an empty first text field and the company id "1".
     */
    private static void generate(JComboBox<ComboItem> companies, JTextField path) {
        BrasaTra_2.Generate_RegDetails(new JTextField(), path, companies, "Lotus Medicals", "12 Market Road", "Town Centre",
                "Riverside", "600001", "Central", "9000000001", "0440000001", "lotus@shop.example", "A. Kumar", "TIN001",
                "lotus.example", "1", "Acme");
    }
}
