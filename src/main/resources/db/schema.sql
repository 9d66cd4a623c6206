-- The tables and view that BrasaTra's SQL reads, with only the columns it names.
-- Plain SQL that SQL Server and MySQL/MariaDB both accept; it drops what it creates first.
DROP VIEW IF EXISTS VW_Item_Batchwise_StockView_GROUP_BY;
DROP TABLE IF EXISTS Item_Medical;
DROP TABLE IF EXISTS Item;
DROP TABLE IF EXISTS unit;
DROP TABLE IF EXISTS Brand;
DROP TABLE IF EXISTS Category;
DROP TABLE IF EXISTS Company_Reg;
DROP TABLE IF EXISTS Company;

CREATE TABLE Company (
    CompanyId   INT NOT NULL PRIMARY KEY,
    ComName     VARCHAR(100) NOT NULL,
    CompanyType VARCHAR(10) NOT NULL,
    RegNo       VARCHAR(100) NOT NULL
);

CREATE TABLE Company_Reg (
    Companyid INT NOT NULL,
    RegCode   VARCHAR(100) NOT NULL
);

CREATE TABLE unit (
    UnitID INT NOT NULL PRIMARY KEY
);

CREATE TABLE Brand (
    BrandId INT NOT NULL PRIMARY KEY,
    B_Name  VARCHAR(100) NOT NULL
);

CREATE TABLE Category (
    CategoryId INT NOT NULL PRIMARY KEY,
    C_Name     VARCHAR(100) NOT NULL
);

CREATE TABLE Item (
    ItemId     INT NOT NULL PRIMARY KEY,
    ItemCode   VARCHAR(50) NOT NULL,
    ItemName   VARCHAR(200) NOT NULL,
    Category   INT,
    BrandName  INT,
    S_U_Value  INT NOT NULL,
    SalesRate  DECIMAL(18, 2),
    SalesRate2 DECIMAL(18, 2),
    SalesRate3 DECIMAL(18, 2),
    MRPRate    DECIMAL(18, 2),
    SIGST      DECIMAL(18, 2),
    I_Value    INT NOT NULL,
    CompanyId  INT NOT NULL
);

CREATE TABLE Item_Medical (
    Item_MId   INT NOT NULL PRIMARY KEY,
    ItemId     INT NOT NULL,
    BatchNo    VARCHAR(50) NOT NULL,
    MFGCode    VARCHAR(50),
    Barcode    VARCHAR(50),
    OpenDate   DATE,
    ExpiryDate DATE,
    Qty        DECIMAL(18, 2) NOT NULL,
    P_Rate     DECIMAL(18, 2),
    SalesRate  DECIMAL(18, 2),
    MRPRate    DECIMAL(18, 2),
    CompanyId  INT NOT NULL
);

-- Stock per batch.
CREATE VIEW VW_Item_Batchwise_StockView_GROUP_BY AS
    SELECT Item_MId, SUM(Qty) AS BQty FROM Item_Medical GROUP BY Item_MId;
